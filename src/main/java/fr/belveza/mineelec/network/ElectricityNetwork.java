package fr.belveza.mineelec.network;

import fr.belveza.mineelec.block.AlarmBlock;
import fr.belveza.mineelec.block.BatteryBlockEntity;
import fr.belveza.mineelec.block.BreakerBlock;
import fr.belveza.mineelec.block.BreakerBlockEntity;
import fr.belveza.mineelec.block.ChargerBlock;
import fr.belveza.mineelec.block.GeneratorBlock;
import fr.belveza.mineelec.block.LampBlock;
import fr.belveza.mineelec.block.ModBlocks;
import fr.belveza.mineelec.block.RedstoneAdapterBlock;
import fr.belveza.mineelec.block.RelayBlock;
import fr.belveza.mineelec.block.SolarPanelBlock;
import fr.belveza.mineelec.block.SwitchBlock;
import fr.belveza.mineelec.entity.CableEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;

import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3218;

/**
 * Simulateur de réseau électrique avec mécanique V/I/R.
 *
 * Modèle :
 *   - Source : GENERATOR_VOLTAGE (220V), resistance interne GENERATOR_R_INT (2Ω)
 *   - Charge : ampoules (LAMP_RESISTANCE = 484Ω par défaut → ~100W à 220V)
 *   - Câbles : résistance CABLE_R_PER_BLOCK (0.1Ω/bloc)
 *   - Propagation BFS : V et I par segment via loi d'Ohm
 *
 * Formule principale :
 *   R_total = R_int + R_cable_moy + R_lampes_parallèle
 *   I       = V_source / R_total
 *
 * Un coupe-circuit se déclenche si I > intensité du disjoncteur.
 * Un court-circuit se produit si R_total < SHORT_CIRCUIT_R.
 */
public class ElectricityNetwork {

    // --- Constantes physiques ---
    public static final float GENERATOR_VOLTAGE  = 220.0f;
    public static final float GENERATOR_R_INT    = 2.0f;   // Ω résistance interne
    public static final float BATTERY_R_INT      = 5.0f;   // Ω (batterie moins performante)
    public static final float CABLE_R_PER_BLOCK  = 0.1f;   // Ω par bloc de câble
    public static final float LAMP_RESISTANCE    = 484.0f; // Ω par ampoule (P = 100W à 220V)
    public static final float LAMP_MIN_VOLTAGE   = 80.0f;  // V minimum pour qu'une ampoule s'allume
    public static final float OVERCURRENT_LIMIT  = 20.0f;  // A — au-dessus : fusible grillé
    public static final float SHORT_CIRCUIT_R    = 0.5f;   // Ω — en-dessous : court-circuit
    public static final float SWITCH_RESISTANCE  = 0.01f;  // Ω résistance d'un interrupteur fermé (négligeable)
    public static final float GENERATOR_CHARGE_RATE = 2.0f;
    public static final float SOLAR_CHARGE_RATE     = 1.0f;

    /**
     * Rebuilds and recomputes every cable within 128 blocks of the changed position, whatever its
     * state.
     */
    public static void propagate(class_1937 world, class_2338 changed, boolean powered) {
        List<CableEntity> cables = getCablesNear(world, changed);

        // Each cable is listed under both of its ends, so the searches can walk it in either
        // direction.
        Map<class_2338, List<CableEntity>> graph = buildGraph(cables);
        // The changed position is reset too, even once its last cable is gone.
        graph.putIfAbsent(changed, new ArrayList<>());

        // Phase 1 : reset tout le réseau
        resetNetwork(world, graph);

        // Phase 2 : sources actives
        List<Source> sources = findSources(world, graph.keySet());

        // Fallback batterie si aucune source principale
        if (sources.isEmpty()) {
            // Only the first non-empty battery in key-set iteration order is used, and HashMap
            // order is unspecified. V = 110 + percent/100 × 110, so 50 % gives 165 V and 100 %
            // gives 220 V.
            for (class_2338 p : graph.keySet()) {
                if (world.method_8320(p).method_26204() == ModBlocks.BATTERY
                        && world.method_8321(p) instanceof BatteryBlockEntity bat
                        && !bat.isEmpty()) {
                    float V = 110f + bat.getPercent() / 100f * 110f;
                    sources.add(new Source(p, V, BATTERY_R_INT, true));
                    break;
                }
            }
        }

        // Phase 3 : simulation pour chaque source
        for (Source source : sources) {
            // Each source writes cable values and lamp states in turn, so a later source
            // overwrites what an earlier one set.
            runSimulation(world, graph, source);
        }
    }

    // --- Simulation Ohm pour une source ---

    private static void runSimulation(class_1937 world, Map<class_2338, List<CableEntity>> graph, Source source) {
        // BFS depuis la source pour trouver les ampoules accessibles et la résistance des câbles
        Set<class_2338> reached = new HashSet<>();
        List<LampPath> reachableLamps = findReachableLamps(world, graph, source.pos, reached);

        // With no lamps, cables are marked at the source voltage with zero current.
        if (reachableLamps.isEmpty()) {
            // Source alimente juste les câbles (pas d'ampoule)
            markCablesLive(world, graph, source.pos, source.voltage, 0f);
            return;
        }

        // Résistance moyenne des câbles entre source et lampes
        float avgCableR = 0f;
        for (LampPath lp : reachableLamps) avgCableR += lp.cableResistance;
        avgCableR /= reachableLamps.size();

        // Résistance lampes en parallèle
        float invParallel = reachableLamps.size() / LAMP_RESISTANCE;
        // Example: two lamps give 484/2 = 242 Ω. With rInt 2 and an average cable resistance of
        // 0.5, the total is 244.5 Ω and I ≈ 0.90 A.
        float lampParallelR = invParallel > 0 ? 1f / invParallel : Float.MAX_VALUE;

        // R_total = R_int + R_câbles + R_lampes
        float totalR = source.rInt + avgCableR + lampParallelR;

        // Court-circuit
        if (totalR < SHORT_CIRCUIT_R) {
            handleShortCircuit(world, source);
            return;
        }

        // Courant I = V / R_total
        float current = source.voltage / totalR;

        // Coupe-circuit (disjoncteur avec seuil configurable), seulement sur le chemin de la source
        for (class_2338 p : reached) {
            class_2680 st = world.method_8320(p);
            if (st.method_26204() == ModBlocks.BREAKER && !st.method_11654(BreakerBlock.TRIPPED)) {
                float threshold = world.method_8321(p) instanceof BreakerBlockEntity be
                    ? be.getTripCurrent() : BreakerBlock.TRIP_CURRENT;
                if (current > threshold) {
                    BreakerBlock.trip(world, p);
                    return;
                }
            }
        }

        // Fusible grillé
        if (current > OVERCURRENT_LIMIT) {
            handleOvercurrent(world, source);
            return;
        }

        // Alimenter les ampoules selon leur chute de tension
        float totalPower = 0;
        for (LampPath lp : reachableLamps) {
            // Chute de tension avant d'arriver à la lampe
            float vLamp = Math.max(0, source.voltage - current * (lp.cableResistance + source.rInt));
            float pLamp = vLamp * (vLamp / LAMP_RESISTANCE);
            totalPower += pLamp;
            LampBlock.setPowered(world, lp.pos, vLamp >= LAMP_MIN_VOLTAGE);
        }

        // Décharger la batterie proportionnellement à la puissance consommée
        if (source.isBattery && world.method_8321(source.pos) instanceof BatteryBlockEntity bat) {
            // Example: one lamp at about 217 V draws about 97 W, so draw receives about 0.027 per
            // run.
            bat.draw(totalPower / 3600f);
        }

        markCablesLive(world, graph, source.pos, source.voltage, current);
    }

    /** BFS depuis la source, retourne les ampoules alimentées et leur résistance de câble cumulée ; visited reçoit les positions atteintes */
    private static List<LampPath> findReachableLamps(class_1937 world, Map<class_2338, List<CableEntity>> graph, class_2338 source,
                                                     Set<class_2338> visited) {
        List<LampPath> lamps = new ArrayList<>();
        Queue<PathNode> queue = new LinkedList<>();
        queue.add(new PathNode(source, 0f));

        while (!queue.isEmpty()) {
            PathNode node = queue.poll();
            // Visited is checked on poll, so a node is expanded once. Its cable resistance comes
            // from the first path polled, which is the fewest hops, not the least resistance.
            if (!visited.add(node.pos)) continue;

            for (CableEntity cable : graph.getOrDefault(node.pos, List.of())) {
                class_2338 next = otherEnd(cable, node.pos);
                if (isBlocked(world, next, source)) continue;

                float cableR = node.cableR + cable.getLength() * CABLE_R_PER_BLOCK;
                class_2680 nextState = world.method_8320(next);
                class_2248 nextBlock = nextState.method_26204();

                // Lamps, alarms and adapters are end points and are not queued. A lamp reached
                // over two cables is listed twice and counts as two loads.
                if (nextBlock == ModBlocks.LAMP) {
                    lamps.add(new LampPath(next, cableR));
                } else if (nextBlock == ModBlocks.RELAY) {
                    // Relays, chargers, alarms, adapters and breakers are set during the search,
                    // so they stay powered even if the run later stops at a breaker or overcurrent.
                    RelayBlock.setPowered(world, next, true);
                    queue.add(new PathNode(next, cableR)); // relay conducteur
                } else if (nextBlock == ModBlocks.CHARGER) {
                    ChargerBlock.setPowered(world, next, true);
                    queue.add(new PathNode(next, cableR)); // chargeur conducteur
                } else if (nextBlock == ModBlocks.ALARM) {
                    AlarmBlock.setPowered(world, next, true);
                } else if (nextBlock == ModBlocks.RS_ADAPTER) {
                    RedstoneAdapterBlock.setElecPowered(world, next, true);
                } else if (nextBlock == ModBlocks.BREAKER) {
                    BreakerBlock.setPowered(world, next, true);
                    queue.add(new PathNode(next, cableR)); // disjoncteur conducteur
                } else {
                    queue.add(new PathNode(next, cableR));
                }
            }
        }
        return lamps;
    }

    /** Marque tous les câbles connectés à la source comme live avec V/I/R */
    private static void markCablesLive(class_1937 world, Map<class_2338, List<CableEntity>> graph,
                                       class_2338 source, float voltage, float current) {
        Set<class_2338> visited = new HashSet<>();
        Queue<class_2338> queue = new LinkedList<>();
        queue.add(source);
        while (!queue.isEmpty()) {
            class_2338 pos = queue.poll();
            if (!visited.add(pos)) continue;
            for (CableEntity cable : graph.getOrDefault(pos, List.of())) {
                class_2338 next = otherEnd(cable, pos);
                // Cables leading to a blocked end stay in their reset state. Unlike the lamp
                // search, lamps are walked through here.
                if (isBlocked(world, next, source)) continue;
                float cableR = cable.getLength() * CABLE_R_PER_BLOCK;
                cable.setPowered(true);
                // R is this cable alone, not the cumulative path. Example: a 10-block cable (1 Ω)
                // at 0.9 A gives 220 − 0.45 = 219.55 V.
                cable.setVoltage(voltage - current * cableR / 2f); // chute au milieu du câble
                cable.setCurrent(current);
                cable.setResistance(cableR);
                queue.add(next);
            }
        }
    }

    // --- Gestion des anomalies ---

    private static void handleOvercurrent(class_1937 world, Source source) {
        // Battery sources are never shut down or notified on overcurrent.
        if (source.isBattery) return;
        class_2680 st = world.method_8320(source.pos);
        if (st.method_26204() != ModBlocks.GENERATOR) return;
        world.method_8501(source.pos, st.method_11657(GeneratorBlock.ACTIVE, false));
        notifyNearbyPlayers(world, source.pos, "mineelec.msg.overcurrent");
    }

    private static void handleShortCircuit(class_1937 world, Source source) {
        if (!source.isBattery) {
            class_2680 st = world.method_8320(source.pos);
            if (st.method_26204() == ModBlocks.GENERATOR) {
                world.method_8501(source.pos, st.method_11657(GeneratorBlock.ACTIVE, false));
            }
        }
        // Explosion légère (power 1.5 = moins qu'un TNT)
        world.method_8437(null, source.pos.method_10263() + 0.5, source.pos.method_10264() + 0.5,
            source.pos.method_10260() + 0.5, 1.5f, class_1937.class_7867.field_40888);
        notifyNearbyPlayers(world, source.pos, "mineelec.msg.short_circuit");
    }

    private static void notifyNearbyPlayers(class_1937 world, class_2338 pos, String key) {
        if (!(world instanceof class_3218 sw)) return;
        sw.method_18456().forEach(p -> {
            if (p.method_24515().method_19771(pos, 32))
                p.method_7353(class_2561.method_43471(key), true);
        });
    }

    // --- Helpers ---

    private static List<Source> findSources(class_1937 world, Set<class_2338> positions) {
        List<Source> sources = new ArrayList<>();
        for (class_2338 pos : positions) {
            class_2680 state = world.method_8320(pos);
            class_2248 block = state.method_26204();
            if (block == ModBlocks.GENERATOR && state.method_11654(GeneratorBlock.ACTIVE)) {
                sources.add(new Source(pos, GENERATOR_VOLTAGE, GENERATOR_R_INT, false));
            } else if (block == ModBlocks.SOLAR_PANEL && state.method_11654(SolarPanelBlock.ACTIVE)) {
                float solarV = SolarPanelBlock.getVoltage(world, pos);
                sources.add(new Source(pos, solarV, GENERATOR_R_INT, false));
            } else if (block instanceof RedstoneAdapterBlock ra && ra.isElecActive(state)) {
                sources.add(new Source(pos, GENERATOR_VOLTAGE, GENERATOR_R_INT, false));
            }
        }
        return sources;
    }

    private static void resetNetwork(class_1937 world, Map<class_2338, List<CableEntity>> graph) {
        // An identity set is used because each cable appears under both of its ends and must be
        // reset once.
        Set<CableEntity> done = Collections.newSetFromMap(new IdentityHashMap<>());
        for (var entry : graph.entrySet()) {
            // Éteindre les blocs conducteurs
            class_2338 pos = entry.getKey();
            class_2248 blk = world.method_8320(pos).method_26204();
            if (blk == ModBlocks.LAMP)         LampBlock.setPowered(world, pos, false);
            else if (blk == ModBlocks.RELAY)   RelayBlock.setPowered(world, pos, false);
            else if (blk == ModBlocks.CHARGER) ChargerBlock.setPowered(world, pos, false);
            else if (blk == ModBlocks.ALARM)   AlarmBlock.setPowered(world, pos, false);
            else if (blk == ModBlocks.RS_ADAPTER) RedstoneAdapterBlock.setElecPowered(world, pos, false);
            else if (blk == ModBlocks.BREAKER) BreakerBlock.setPowered(world, pos, false);

            for (CableEntity c : entry.getValue()) {
                if (done.add(c)) {
                    c.setPowered(false);
                    c.setVoltage(0f);
                    c.setCurrent(0f);
                    c.setResistance(0f);
                }
            }
        }
    }

    /**
     * Removed blocks, open switches and tripped breakers block even at the source position. The
     * source exemption comes after them, so only inactive generators, panels and adapters are
     * exempt there.
     */
    private static boolean isBlocked(class_1937 world, class_2338 pos, class_2338 source) {
        class_2680 st = world.method_8320(pos);
        // Bloc retiré : ses câbles ne conduisent plus
        if (st.method_26215()) return true;
        // Interrupteur ouvert
        if (st.method_26204() == ModBlocks.SWITCH && !st.method_11654(SwitchBlock.POWERED)) return true;
        // Disjoncteur déclenché
        if (st.method_26204() == ModBlocks.BREAKER && st.method_11654(BreakerBlock.TRIPPED)) return true;
        // Terme source (on ne bloque pas sur la source elle-même)
        if (pos.equals(source)) return false;
        // Générateur éteint
        if (st.method_26204() == ModBlocks.GENERATOR && !st.method_11654(GeneratorBlock.ACTIVE)) return true;
        // Panneau solaire éteint
        if (st.method_26204() == ModBlocks.SOLAR_PANEL && !st.method_11654(SolarPanelBlock.ACTIVE)) return true;
        // Adaptateur Redstone→Elec sans entrée RS : bloque la propagation, sauf s'il est la source elle-même
        if (st.method_26204() instanceof RedstoneAdapterBlock ra
                && !ra.isElecActive(st)
                && st.method_11654(RedstoneAdapterBlock.MODE) == RedstoneAdapterBlock.Mode.RS_TO_ELEC) return true;
        return false;
    }

    private static class_2338 otherEnd(CableEntity cable, class_2338 from) {
        // If from matches neither end, this returns getFrom, so callers pass an endpoint.
        return cable.getFrom().equals(from) ? cable.getTo() : cable.getFrom();
    }

    private static Map<class_2338, List<CableEntity>> buildGraph(List<CableEntity> cables) {
        Map<class_2338, List<CableEntity>> graph = new HashMap<>();
        for (CableEntity cable : cables) {
            graph.computeIfAbsent(cable.getFrom(), k -> new ArrayList<>()).add(cable);
            graph.computeIfAbsent(cable.getTo(),   k -> new ArrayList<>()).add(cable);
        }
        return graph;
    }

    private static List<CableEntity> getCablesNear(class_1937 world, class_2338 pos) {
        // The box is grown by 128 on each side. Connected cables outside it are left out of the
        // graph.
        return world.method_8390(CableEntity.class, new class_238(pos).method_1014(128), c -> true);
    }

    // --- Records internes ---
    private record Source(class_2338 pos, float voltage, float rInt, boolean isBattery) {}
    private record LampPath(class_2338 pos, float cableResistance) {}
    private record PathNode(class_2338 pos, float cableR) {}

    public static void tryBatteryFallback(class_1937 world, class_2338 removedSource) {
        propagate(world, removedSource, false);
    }

    public static void chargeBatteries(class_1937 world, class_2338 sourcePos, float chargeRate) {
        List<CableEntity> cables = getCablesNear(world, sourcePos);
        if (cables.isEmpty()) return;

        Map<class_2338, List<CableEntity>> graph = buildGraph(cables);

        Set<class_2338> visited = new HashSet<>();
        Queue<class_2338> queue = new LinkedList<>();
        queue.add(sourcePos);

        while (!queue.isEmpty()) {
            class_2338 pos = queue.poll();
            if (!visited.add(pos)) continue;

            for (CableEntity cable : graph.getOrDefault(pos, List.of())) {
                class_2338 next = otherEnd(cable, pos);
                if (isBlocked(world, next, sourcePos)) continue;

                // Batteries conduct and get store() once per cable reaching them, so a battery
                // reached over two cables is charged twice.
                if (world.method_8320(next).method_26204() == ModBlocks.BATTERY
                        && world.method_8321(next) instanceof BatteryBlockEntity bat) {
                    bat.store(chargeRate);
                    bat.markChargedThisTick();
                }

                queue.add(next);
            }
        }
    }

    /**
     * Looks only at generator and panel ends of any cable in range, ignoring switches and whether
     * that cable connects to near.
     */
    public static boolean hasActiveSource(class_1937 world, class_2338 near) {
        for (CableEntity cable : getCablesNear(world, near)) {
            for (class_2338 end : new class_2338[]{cable.getFrom(), cable.getTo()}) {
                class_2680 s = world.method_8320(end);
                if (s.method_26204() == ModBlocks.GENERATOR && s.method_11654(GeneratorBlock.ACTIVE)) return true;
                if (s.method_26204() == ModBlocks.SOLAR_PANEL && s.method_11654(SolarPanelBlock.ACTIVE)) return true;
            }
        }
        return false;
    }
}
