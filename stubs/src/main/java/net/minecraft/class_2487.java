// Stand-in for the game's NbtCompound (class_2487): a key -> value map; holds only what the mod and the host call.
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class class_2487 {
    private final Map<String, Object> entries = new LinkedHashMap<>();

    public float method_10583(String key) { return entries.get(key) instanceof Number n ? n.floatValue() : 0f; }
    public void method_10548(String key, float value) { entries.put(key, value); }
    public int method_10550(String key) { return entries.get(key) instanceof Number n ? n.intValue() : 0; }
    public void method_10569(String key, int value) { entries.put(key, value); }
    /**
     * Only a stored Boolean reads as true here; the game keeps booleans as bytes and reads any
     * nonzero number as true.
     */
    public boolean method_10577(String key) { return entries.get(key) instanceof Boolean b && b; }
    public void method_10556(String key, boolean value) { entries.put(key, value); }
    public class_2487 method_10562(String key) { return entries.get(key) instanceof class_2487 c ? c : new class_2487(); }
    public void method_10566(String key, class_2487 value) { entries.put(key, value); }
    public boolean method_10545(String key) { return entries.containsKey(key); }
    /**
     * Copies are kept and returned here; the game's tag holds and returns the given array itself,
     * so edits to it show through.
     */
    public void method_10539(String key, int[] value) { entries.put(key, value.clone()); }
    public int[] method_10561(String key) { return entries.get(key) instanceof int[] a ? a.clone() : new int[0]; }
    public void method_10551(String key) { entries.remove(key); }
    public double getDouble(String key) { return entries.get(key) instanceof Number n ? n.doubleValue() : 0; }
    public void putDouble(String key, double value) { entries.put(key, value); }
    public String getString(String key) { return entries.get(key) instanceof String s ? s : ""; }
    public void putString(String key, String value) { entries.put(key, value); }

    @SuppressWarnings("unchecked")
    public List<class_2487> getList(String key) { return entries.get(key) instanceof List<?> l ? (List<class_2487>) l : new ArrayList<>(); }
    public void putList(String key, List<class_2487> value) { entries.put(key, value); }

    public class_2487 copy() {
        class_2487 copy = new class_2487();
        entries.forEach((key, value) -> copy.entries.put(key,
            value instanceof class_2487 c ? c.copy()
            : value instanceof int[] a ? a.clone()
            : value instanceof List<?> l ? new ArrayList<>(l.stream().map(e -> ((class_2487) e).copy()).toList())
            : value));
        return copy;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2487 c && c.entries.keySet().equals(entries.keySet())
            && entries.keySet().stream().allMatch(key -> Objects.deepEquals(entries.get(key), c.entries.get(key)));
    }

    @Override
    public int hashCode() { return entries.keySet().hashCode(); }
}
