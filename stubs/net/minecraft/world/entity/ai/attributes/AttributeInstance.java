// Stand-in of the game: an attribute of one entity, its base value and modifiers.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class AttributeInstance {
    private final double base;
    private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();

    public AttributeInstance(double base) {
        this.base = base;
    }

    public AttributeModifier m_22111_(UUID id) {
        return modifiers.get(id);
    }

    public void m_22118_(AttributeModifier modifier) {
        if (modifiers.putIfAbsent(modifier.id(), modifier) != null) throw new IllegalArgumentException("Modifier is already applied");
    }

    public void m_22120_(UUID id) {
        modifiers.remove(id);
    }

    public double getValue() {
        double sum = base, factor = 1;
        for (AttributeModifier m : modifiers.values()) {
            if (m.operation() == AttributeModifier.Operation.ADDITION) sum += m.amount();
            else factor *= 1 + m.amount();
        }
        // Unclamped here; the game limits the result to the attribute's range.
        return sum * factor;
    }
}
