// Stand-in for the game's ServerWorld (class_3218): runs the server tick; holds only what the mod and the host call.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    private final MinecraftServer server = new MinecraftServer();
    private final List<class_3222> players = new ArrayList<>();
    private final class_5819 random = new class_5819();

    public class_3218() { super(false, null); }

    public MinecraftServer getServer() { return server; }

    public List<class_3222> method_18456() { return players; }

    public int method_14199(Object effect, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        particles.add(new Particle(effect, x, y, z));
        // This returns the count asked for; the game returns how many players the particles were
        // sent to.
        return count;
    }

    /** One server tick, in the order the game runs it. */
    public void tick() {
        time++;
        timeOfDay++;
        // Block entities tick here before scheduled ticks and entities; the game runs scheduled
        // block ticks first, then entities, then block entities.
        for (class_2586 blockEntity : new ArrayList<>(blockEntities.values())) {
            if (blockEntities.get(blockEntity.getPos()) == blockEntity) tickBlockEntity(blockEntity);
        }
        List<ScheduledTick> due = new ArrayList<>();
        for (ScheduledTick tick : scheduledTicks) if (tick.due() <= time) due.add(tick);
        scheduledTicks.removeAll(due);
        for (ScheduledTick tick : due) {
            class_2680 state = method_8320(tick.pos());
            if (state.method_26204() == tick.block()) tick.block().method_9588(state, this, tick.pos(), random);
        }
        for (class_1297 entity : new ArrayList<>(entities)) {
            if (entity.method_31481()) continue;
            entity.field_6012++;
            entity.method_5773();
        }
        entities.removeIf(class_1297::method_31481);
        for (class_3222 player : players) {
            class_1661 inventory = player.method_31548();
            for (int slot = 0; slot < inventory.method_5439(); slot++) {
                class_1799 stack = inventory.method_5438(slot);
                if (!stack.method_7960()) stack.getItem().method_7888(stack, this, player, slot, slot == inventory.selectedSlot);
            }
        }
        server.runTasks();
    }

    @SuppressWarnings("unchecked")
    private <T extends class_2586> void tickBlockEntity(T blockEntity) {
        class_2680 state = method_8320(blockEntity.getPos());
        if (!(state.method_26204() instanceof class_2343 provider)) return;
        class_5558<T> ticker = provider.method_31645(this, state, (class_2591<T>) blockEntity.getType());
        if (ticker != null) ticker.tick(this, blockEntity.getPos(), state, blockEntity);
    }
}
