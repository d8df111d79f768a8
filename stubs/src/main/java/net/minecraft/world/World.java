package net.minecraft.world;

import cpw.mods.fml.common.registry.EntityRegistry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import unnamed.abw;
import unnamed.asx;

/**
 * Host stand-in: a world (SRG names). The host's worlds are abw; a server world has its client
 * world as mirror, where each entity registered with EntityRegistry gets a twin when it spawns.
 */
public abstract class World {
    public final boolean field_72995_K; // isRemote
    public final List<Entity> field_72996_f = new ArrayList<Entity>(); // loadedEntityList
    public World mirror;
    protected final Map<Long, int[]> blocks = new HashMap<Long, int[]>();
    protected final Map<Long, TileEntity> tiles = new HashMap<Long, TileEntity>();

    protected World(boolean remote) {
        field_72995_K = remote;
    }

    protected static long key(int x, int y, int z) {
        return ((long) x & 0x3FFFFFF) << 38 | ((long) z & 0x3FFFFFF) << 12 | (y & 0xFFF);
    }

    public Block func_147439_a(int x, int y, int z) { // getBlock
        return Block.func_149729_e(((abw) this).a(x, y, z));
    }

    public TileEntity func_147438_o(int x, int y, int z) { // getTileEntity
        return tiles.get(key(x, y, z));
    }

    @SuppressWarnings("rawtypes")
    public List func_72872_a(Class type, AxisAlignedBB box) { // getEntitiesWithinAABB
        return entitiesIn(type, box);
    }

    protected List<Entity> entitiesIn(Class<?> type, asx box) {
        List<Entity> found = new ArrayList<Entity>();
        for (Entity e : field_72996_f)
            if (type.isInstance(e) && e.field_70121_D.meets(box))
                found.add(e);
        return found;
    }

    public Entity func_73045_a(int id) { // getEntityByID
        for (Entity e : field_72996_f)
            if (e.func_145782_y() == id)
                return e;
        return null;
    }

    public boolean func_72838_d(Entity entity) { // spawnEntityInWorld
        field_72996_f.add(entity);
        // The twin is made at once through the class's World constructor, unlike the game, where
        // the client entity comes later from the server's tracking packets.
        if (mirror != null && EntityRegistry.registered.contains(entity.getClass())) {
            try {
                Entity twin = entity.getClass().getConstructor(World.class).newInstance(mirror);
                twin.k = entity.k;
                twin.field_70177_z = twin.field_70126_B = entity.field_70177_z;
                twin.func_70107_b(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v);
                twin.field_70180_af.func_75687_a(entity.field_70180_af.func_75685_c());
                mirror.field_72996_f.add(twin);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        // Always true, unlike the game, which gives false when the chunk is not loaded or an
        // EntityJoinWorldEvent is cancelled.
        return true;
    }
}
