// Stand-in for the game's ItemGroup (class_1761), a creative tab: holds only what the mod and the host call.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public final class class_1761 {
    private final Supplier<class_1799> icon;
    private final class_2561 displayName;
    private final EntryCollector entries;

    private class_1761(Supplier<class_1799> icon, class_2561 displayName, EntryCollector entries) {
        this.icon = icon;
        this.displayName = displayName;
        this.entries = entries;
    }

    public class_1799 getIcon() { return icon.get(); }

    public class_2561 getDisplayName() { return displayName; }

    /** The stacks the tab shows, in the order its collector adds them. */
    public List<class_1799> getEntries() {
        List<class_1799> stacks = new ArrayList<>();
        // Passes null for the display context and rebuilds the list on every call, whereas the
        // game fills the tab's stacks once per display-context update.
        entries.accept(null, item -> stacks.add(new class_1799(item)));
        return stacks;
    }

    public interface Entries {
        void method_45421(class_1935 item);
    }

    public interface EntryCollector {
        void accept(Object displayContext, Entries entries);
    }

    public static class Builder {
        private Supplier<class_1799> icon = () -> class_1799.field_8037;
        private class_2561 displayName = class_2561.method_43470("");
        private EntryCollector entries = (context, out) -> {};

        public Builder method_47320(Supplier<class_1799> icon) { this.icon = icon; return this; }
        public Builder method_47321(class_2561 displayName) { this.displayName = displayName; return this; }
        public Builder method_47317(EntryCollector entries) { this.entries = entries; return this; }
        public class_1761 method_47324() { return new class_1761(icon, displayName, entries); }
    }
}
