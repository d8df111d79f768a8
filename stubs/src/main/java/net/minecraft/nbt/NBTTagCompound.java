package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

/** Host stand-in: a compound tag (SRG names); a missing key reads as 0, false or "". */
public class NBTTagCompound {
    private final Map<String, Object> map = new HashMap<String, Object>();

    public boolean func_74764_b(String key) { return map.containsKey(key); } // hasKey
    public void func_82580_o(String key) { map.remove(key); } // removeTag
    public void func_74778_a(String key, String v) { map.put(key, v); } // setString
    public void func_74768_a(String key, int v) { map.put(key, v); } // setInteger
    public void func_74757_a(String key, boolean v) { map.put(key, v); } // setBoolean
    public void func_74776_a(String key, float v) { map.put(key, v); } // setFloat
    public void func_74780_a(String key, double v) { map.put(key, v); } // setDouble

    public String func_74779_i(String key) { // getString
        return map.containsKey(key) ? (String) map.get(key) : "";
    }

    /**
     * A value of another type throws ClassCastException here, unlike the game, which converts
     * between number types and gives 0 on a mismatch.
     */
    public int func_74762_e(String key) { return map.containsKey(key) ? (Integer) map.get(key) : 0; } // getInteger
    public boolean func_74767_n(String key) { return map.containsKey(key) && (Boolean) map.get(key); } // getBoolean
    public float func_74760_g(String key) { return map.containsKey(key) ? (Float) map.get(key) : 0F; } // getFloat
    public double func_74769_h(String key) { return map.containsKey(key) ? (Double) map.get(key) : 0D; } // getDouble

    public NBTTagCompound func_74737_b() { // copy
        NBTTagCompound copy = new NBTTagCompound();
        copy.map.putAll(map);
        return copy;
    }
}
