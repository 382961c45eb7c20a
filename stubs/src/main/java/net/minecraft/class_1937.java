// Stand-in for the game's World (class_1937): a plain block, block entity and entity store; holds only what the mod and the host call.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.function.Predicate;

public abstract class class_1937 implements class_1922 {
    public final boolean field_9236;
    protected final Map<class_2338, class_2680> blocks;
    protected final Map<class_2338, class_2586> blockEntities;
    protected final List<class_1297> entities;
    protected final List<ScheduledTick> scheduledTicks = new ArrayList<>();
    protected long time, timeOfDay;
    protected boolean raining;
    private final Queue<Runnable> neighbourUpdates = new ArrayDeque<>();
    private boolean updatingNeighbours;

    // What was asked of the world, for the host to read.
    public final List<Sound> sounds = new ArrayList<>();
    public final List<Particle> particles = new ArrayList<>();
    public final List<Explosion> explosions = new ArrayList<>();
    public final List<class_1799> drops = new ArrayList<>();

    public record ScheduledTick(class_2338 pos, class_2248 block, long due) {}
    public record Sound(class_2338 pos, class_3414 sound, class_3419 category) {}
    public record Particle(Object effect, double x, double y, double z) {}
    public record Explosion(double x, double y, double z, float power) {}

    public enum class_7867 { field_40888 }

    /** A client world shares the server world's blocks and entities, as the game syncs them. */
    protected class_1937(boolean isClient, class_1937 shared) {
        this.field_9236 = isClient;
        this.blocks = shared == null ? new HashMap<>() : shared.blocks;
        this.blockEntities = shared == null ? new LinkedHashMap<>() : shared.blockEntities;
        this.entities = shared == null ? new ArrayList<>() : shared.entities;
    }

    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, class_2246.field_10124.getDefaultState());
    }

    public class_2586 method_8321(class_2338 pos) { return blockEntities.get(pos); }

    public void removeBlockEntity(class_2338 pos) { blockEntities.remove(pos); }

    public boolean method_8501(class_2338 pos, class_2680 state) {
        class_2680 old = method_8320(pos);
        if (old.equals(state)) return false;
        if (state.method_26204() == class_2246.field_10124) blocks.remove(pos);
        else blocks.put(pos, state);
        if (!field_9236) old.method_26204().method_9536(old, this, pos, state, false);
        if (state.method_26204() instanceof class_2343 provider && !blockEntities.containsKey(pos)) {
            class_2586 blockEntity = provider.method_10123(pos, state);
            if (blockEntity != null) blockEntities.put(pos, blockEntity);
        }
        if (!field_9236) state.method_26204().method_9615(state, this, pos, old, false);
        method_8452(pos, state.method_26204());
        return true;
    }

    public long method_8510() { return time; }

    public long method_8532() { return timeOfDay; }

    public void setTimeOfDay(long timeOfDay) { this.timeOfDay = timeOfDay; }

    /**
     * Any stored block above in the same column hides the sky, glass included, whereas the game
     * goes by sky light, which glass lets through.
     */
    public boolean method_8311(class_2338 pos) {
        for (class_2338 p : blocks.keySet()) if (p.x() == pos.x() && p.z() == pos.z() && p.y() > pos.y()) return false;
        return true;
    }

    /**
     * Day is the first 13000 ticks of each 24000-tick cycle, with rain ignored, whereas the game
     * derives it from ambient darkness, which rain raises.
     */
    public boolean method_8530() { return timeOfDay % 24000 < 13000; }

    public boolean method_8419() { return raining; }

    public void setRaining(boolean raining) { this.raining = raining; }

    public void method_39279(class_2338 pos, class_2248 block, int delay) {
        for (ScheduledTick tick : scheduledTicks) if (tick.pos.equals(pos) && tick.block == block) return;
        scheduledTicks.add(new ScheduledTick(pos, block, time + delay));
    }

    /** The first update runs at once; updates asked for meanwhile wait their turn, never nested. */
    public void method_8452(class_2338 pos, class_2248 sourceBlock) {
        for (class_2350 direction : class_2350.values()) {
            class_2338 neighbour = pos.offset(direction);
            neighbourUpdates.add(() -> {
                class_2680 state = method_8320(neighbour);
                state.method_26204().method_9612(state, this, neighbour, sourceBlock, pos, false);
            });
        }
        if (updatingNeighbours) return;
        updatingNeighbours = true;
        try {
            for (Runnable update; (update = neighbourUpdates.poll()) != null; ) update.run();
        } finally {
            updatingNeighbours = false;
        }
    }

    /**
     * Only each neighbour's own weak power counts here, whereas the game also counts strong power
     * passed through solid neighbouring blocks.
     */
    public boolean method_49803(class_2338 pos) {
        for (class_2350 direction : class_2350.values()) {
            class_2338 neighbour = pos.offset(direction);
            class_2680 state = method_8320(neighbour);
            if (state.method_26204().method_9524(state, this, neighbour, direction) > 0) return true;
        }
        return false;
    }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (class_1297 entity : entities) {
            if (type.isInstance(entity) && !entity.method_31481() && entity.method_5829().intersects(box)
                    && filter.test(type.cast(entity))) found.add(type.cast(entity));
        }
        return found;
    }

    public boolean method_8649(class_1297 entity) { return entities.add(entity); }

    /**
     * Records the explosion without breaking blocks or hurting entities, as the game's explosion
     * would.
     */
    public void method_8437(class_1297 entity, double x, double y, double z, float power, class_7867 type) {
        explosions.add(new Explosion(x, y, z, power));
    }

    public void method_8396(class_1657 player, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        sounds.add(new Sound(pos, sound, category));
    }
}
