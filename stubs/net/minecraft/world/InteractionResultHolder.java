// Stand-in of the game: the outcome of a right-click and the stack it leaves.
package net.minecraft.world;

public record InteractionResultHolder<T>(boolean consumed, T object) {

    public static <T> InteractionResultHolder<T> m_19100_(T object) {
        return new InteractionResultHolder<>(false, object);
    }

    public static <T> InteractionResultHolder<T> m_19096_(T object) {
        return new InteractionResultHolder<>(true, object);
    }
}
