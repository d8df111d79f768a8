package net.minecraft.entity;

import java.util.HashMap;
import java.util.Map;

/**
 * Host stand-in: an entity's watched values by id (SRG names). The host copies the entries
 * changed on the server to the client twin, whose watcher then reports a change.
 */
public class DataWatcher {
    private final Map<Integer, Object> values = new HashMap<Integer, Object>();
    private final Map<Integer, Object> changed = new HashMap<Integer, Object>();
    private boolean objectChanged;

    public void func_75682_a(int id, Object value) { // addObject
        if (values.containsKey(id))
            throw new IllegalArgumentException("Duplicate id value for " + id + "!");
        values.put(id, value);
    }

    public void func_75692_b(int id, Object value) { // updateObject
        if (!values.containsKey(id))
            throw new IllegalArgumentException("Unknown id " + id);
        // A null value throws here, unlike the game, which compares with ObjectUtils.notEqual and
        // accepts null.
        if (!value.equals(values.get(id))) {
            values.put(id, value);
            changed.put(id, value);
            objectChanged = true;
        }
    }

    public byte func_75683_a(int id) { // getWatchableObjectByte
        return (Byte) values.get(id);
    }

    public int func_75679_c(int id) { // getWatchableObjectInt
        return (Integer) values.get(id);
    }

    public String func_75681_e(int id) { // getWatchableObjectString
        return (String) values.get(id);
    }

    public boolean func_75684_a() { // hasObjectChanged
        return objectChanged;
    }

    /** The entries changed since the last call (getChanged). */
    public Map<Integer, Object> func_75688_b() {
        Map<Integer, Object> c = new HashMap<Integer, Object>(changed);
        changed.clear();
        objectChanged = false;
        return c;
    }

    public Map<Integer, Object> func_75685_c() { // getAllWatched
        return new HashMap<Integer, Object>(values);
    }

    public void func_75687_a(Map<Integer, Object> entries) { // updateWatchedObjectsFromList
        values.putAll(entries);
        objectChanged = true;
    }
}
