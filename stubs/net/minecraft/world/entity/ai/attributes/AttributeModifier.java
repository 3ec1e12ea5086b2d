// Stand-in of the game: a change to an attribute's value.
package net.minecraft.world.entity.ai.attributes;

import java.util.UUID;

public record AttributeModifier(UUID id, String name, double amount, Operation operation) {

    public enum Operation { ADDITION, MULTIPLY_TOTAL }
}
