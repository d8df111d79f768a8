package net.minecraft.entity;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.World;
import unnamed.nn;

/** Host stand-in: an entity (SRG names). Its box is width x height, centred on x and z, rising from y. */
public abstract class Entity extends nn {
    private static int nextId;
    public World field_70170_p; // worldObj
    public final DataWatcher field_70180_af = new DataWatcher();
    public double field_70165_t, field_70163_u, field_70161_v; // posX, posY, posZ
    public float field_70177_z, field_70126_B; // rotationYaw, prevRotationYaw
    public boolean field_70128_L; // isDead
    public float field_70130_N = 0.6F, field_70131_O = 1.8F; // width, height
    public AxisAlignedBB field_70121_D = AxisAlignedBB.func_72330_a(0, 0, 0, 0, 0, 0); // boundingBox

    public Entity(World world) {
        field_70170_p = world;
        k = ++nextId;
        // The watcher starts empty, unlike the game, which first adds ids 0 and 1 for flags and
        // air, so a mod using those ids clashes there but not here.
        func_70088_a();
    }

    protected abstract void func_70088_a(); // entityInit

    protected abstract void func_70037_a(NBTTagCompound tag); // readEntityFromNBT

    protected abstract void func_70014_b(NBTTagCompound tag); // writeEntityToNBT

    /** The host saves an entity: its position and yaw, then its own data. */
    public void func_70109_d(NBTTagCompound tag) { // writeToNBT
        // The keys PosX, PosY, PosZ and Yaw are this stub's own, unlike the game, which writes Pos
        // and Rotation lists and much more.
        tag.func_74780_a("PosX", field_70165_t);
        tag.func_74780_a("PosY", field_70163_u);
        tag.func_74780_a("PosZ", field_70161_v);
        tag.func_74776_a("Yaw", field_70177_z);
        func_70014_b(tag);
    }

    public void func_70020_e(NBTTagCompound tag) { // readFromNBT
        field_70177_z = field_70126_B = tag.func_74760_g("Yaw");
        func_70107_b(tag.func_74769_h("PosX"), tag.func_74769_h("PosY"), tag.func_74769_h("PosZ"));
        func_70037_a(tag);
    }

    public void func_70030_z() {} // onEntityUpdate

    public int func_145782_y() { // getEntityId
        return k;
    }

    public void func_70107_b(double x, double y, double z) { // setPosition
        field_70165_t = x;
        field_70163_u = y;
        field_70161_v = z;
        double w = field_70130_N / 2.0;
        field_70121_D = AxisAlignedBB.func_72330_a(x - w, y, z - w, x + w, y + field_70131_O, z + w);
    }

    protected void func_70105_a(float width, float height) { // setSize
        field_70130_N = width;
        field_70131_O = height;
        func_70107_b(field_70165_t, field_70163_u, field_70161_v);
    }

    public void func_70106_y() { // setDead
        field_70128_L = true;
    }

    public double func_70092_e(double x, double y, double z) { // getDistanceSq
        double dx = field_70165_t - x, dy = field_70163_u - y, dz = field_70161_v - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public double func_70068_e(Entity e) { // getDistanceSqToEntity
        return func_70092_e(e.field_70165_t, e.field_70163_u, e.field_70161_v);
    }
}
