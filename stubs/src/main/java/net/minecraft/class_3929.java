// Stand-in for the game's HandledScreens (class_3929): screen providers by handler type.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_3929 {
    private static final Map<class_3917<?>, class_3930<?, ?>> PROVIDERS = new HashMap<>();

    public static <M extends class_1703, U extends class_465<M>> void method_17542(class_3917<? extends M> type, class_3930<M, U> provider) {
        // A repeated type silently replaces its provider here; the game throws
        // IllegalStateException on duplicate registration.
        PROVIDERS.put(type, provider);
    }

    public static boolean has(class_3917<?> type) { return PROVIDERS.containsKey(type); }

    @SuppressWarnings("unchecked")
    static <M extends class_1703> class_465<M> create(M handler, class_1661 inventory, class_2561 title) {
        class_3930<M, ? extends class_465<M>> provider = (class_3930<M, ? extends class_465<M>>) PROVIDERS.get(handler.getType());
        return provider == null ? null : provider.create(handler, inventory, title);
    }

    public interface class_3930<M extends class_1703, U extends class_465<M>> {
        U create(M handler, class_1661 inventory, class_2561 title);
    }

    private class_3929() {}
}
