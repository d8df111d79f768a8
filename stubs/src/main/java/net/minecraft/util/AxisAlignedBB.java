package net.minecraft.util;

import unnamed.asx;

/** Host stand-in: an axis-aligned box (SRG names); the coordinates live in unnamed.asx. */
public class AxisAlignedBB extends asx {
    private AxisAlignedBB(double x1, double y1, double z1, double x2, double y2, double z2) {
        super(x1, y1, z1, x2, y2, z2);
    }

    public static AxisAlignedBB func_72330_a(double x1, double y1, double z1, double x2, double y2, double z2) { // getBoundingBox
        return new AxisAlignedBB(x1, y1, z1, x2, y2, z2);
    }

    public AxisAlignedBB func_72314_b(double x, double y, double z) { // expand
        b(x, y, z);
        return this;
    }
}
