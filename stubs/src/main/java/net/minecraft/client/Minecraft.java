package net.minecraft.client;

import cpw.mods.fml.client.registry.RenderingRegistry;
import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraftforge.client.IItemRenderer;
import net.minecraftforge.client.MinecraftForgeClient;
import net.minecraftforge.common.DimensionManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.WorldEvent;
import unnamed.abw;
import unnamed.aqz;
import unnamed.mt;
import unnamed.ye;

/**
 * Host stand-in: the game, a client with its integrated server. It loads a mod, keeps a server
 * world and a client world of dimension 0 with a player on each side, and plays what a player
 * does: right-clicks, ticks, typing into the open screen, rendered frames and the world unload.
 */
public class Minecraft {
    private static Minecraft instance;
    public final TextureManager field_71446_o = new TextureManager(); // renderEngine
    public abw field_71441_e; // theWorld, the client's
    public EntityPlayer field_71439_g; // thePlayer, the client's
    public GuiScreen field_71462_r; // currentScreen
    public abw serverWorld;
    public EntityPlayer serverPlayer;

    public static Minecraft func_71410_x() { // getMinecraft
        return instance;
    }

    /** Starts the game with the mod loaded (its config file in configDir) and its icons registered. */
    public static Minecraft start(Class<?> modClass, File configDir) throws Exception {
        instance = new Minecraft();
        instance.newGame("Player");
        Loader.load(modClass, configDir);
        for (Block b : GameRegistry.blocks)
            ((aqz) b).a(new mt("blocks"));
        for (Item i : GameRegistry.items)
            if (!(i instanceof ItemBlock))
                i.func_94581_a(new mt("items"));
        return instance;
    }

    /** New empty worlds, with the players at 0, 0, 0 and empty hands. */
    public void newGame(String playerName) {
        serverWorld = new abw(false, 0);
        field_71441_e = new abw(true, 0);
        serverWorld.mirror = field_71441_e;
        DimensionManager.setWorld(0, serverWorld);
        serverPlayer = new EntityPlayer(serverWorld, playerName);
        field_71439_g = new EntityPlayer(field_71441_e, playerName);
        field_71462_r = null;
    }

    /** Puts a stack in both players' hands, each side its own copy; null empties them. */
    public void hold(ye stack) {
        field_71439_g.bn.field_70462_a[0] = stack;
        ye copy = stack == null ? null : new ye(stack.func_77973_b(), stack.field_77994_a, stack.func_77960_j());
        if (stack != null && stack.field_77990_d != null)
            copy.func_77982_d(stack.field_77990_d.func_74737_b());
        serverPlayer.bn.field_70462_a[0] = copy;
        field_71439_g.bn.field_70461_c = serverPlayer.bn.field_70461_c = 0;
    }

    /** A right-click on a side of a block, on the client and then on the server. */
    public void rightClick(int x, int y, int z, int side) {
        click(field_71441_e, field_71439_g, Side.CLIENT, x, y, z, side);
        click(serverWorld, serverPlayer, Side.SERVER, x, y, z, side);
        FMLCommonHandler.instance().side = Side.CLIENT;
    }

    private void click(abw world, EntityPlayer player, Side s, int x, int y, int z, int side) {
        FMLCommonHandler.instance().side = s;
        Block block = world.func_147439_a(x, y, z);
        boolean used = block != null && ((aqz) block).a(world, x, y, z, player, side, 0.5F, 0.5F, 0.5F);
        ye held = player.bn.h();
        if (!used && held != null)
            held.func_77973_b().func_77648_a(held, player, world, x, y, z, side, 0.5F, 0.5F, 0.5F);
        if (held != null && held.field_77994_a <= 0)
            player.bn.field_70462_a[player.bn.field_70461_c] = null;
    }

    /**
     * One tick: the server ticks its entities, the client twins take the changed watched values
     * and deaths, then the client ticks its entities; each side ticks its player's inventory.
     */
    public void tick() {
        FMLCommonHandler.instance().side = Side.SERVER;
        tickEntities(serverWorld);
        tickInventory(serverPlayer);
        FMLCommonHandler.instance().side = Side.CLIENT;
        for (Entity e : serverWorld.field_72996_f) {
            Entity twin = field_71441_e.func_73045_a(e.func_145782_y());
            Map<Integer, Object> changed = e.field_70180_af.func_75688_b();
            if (twin != null && !changed.isEmpty())
                twin.field_70180_af.func_75687_a(changed);
            if (twin != null && e.field_70128_L)
                twin.func_70106_y();
        }
        removeDead(serverWorld);
        tickEntities(field_71441_e);
        tickInventory(field_71439_g);
        removeDead(field_71441_e);
    }

    private static void tickEntities(abw world) {
        for (Entity e : new ArrayList<Entity>(world.field_72996_f))
            if (!e.field_70128_L)
                e.func_70030_z();
    }

    private static void removeDead(abw world) {
        List<Entity> dead = new ArrayList<Entity>();
        for (Entity e : world.field_72996_f)
            if (e.field_70128_L)
                dead.add(e);
        world.field_72996_f.removeAll(dead);
    }

    private static void tickInventory(EntityPlayer p) {
        ye[] inv = p.bn.field_70462_a;
        for (int i = 0; i < inv.length; i++)
            if (inv[i] != null)
                inv[i].func_77973_b().func_77663_a(inv[i], p.field_70170_p, p, i, i == p.bn.field_70461_c);
    }

    /** Renders a client frame: each entity with its registered Render, then the held item in first person. */
    public void renderFrame() {
        EntityPlayer p = field_71439_g;
        RenderManager.field_78725_b = p.field_70165_t;
        RenderManager.field_78726_c = p.field_70163_u;
        RenderManager.field_78723_d = p.field_70161_v;
        for (Entity e : field_71441_e.field_72996_f) {
            Render r = RenderingRegistry.renderers.get(e.getClass());
            if (r != null)
                r.func_76986_a(e, e.field_70165_t - p.field_70165_t, e.field_70163_u - p.field_70163_u,
                        e.field_70161_v - p.field_70161_v, e.field_70177_z, 0F);
        }
        ye held = p.bn.h();
        IItemRenderer ir = held == null ? null : MinecraftForgeClient.itemRenderers.get(held.func_77973_b());
        IItemRenderer.ItemRenderType type = IItemRenderer.ItemRenderType.EQUIPPED_FIRST_PERSON;
        if (ir != null && ir.handleRenderType(held, type))
            ir.renderItem(type, held, p);
    }

    /**
     * Only stores the screen and sets its mc, unlike the game, which also calls onGuiClosed on the
     * old screen, initialises the new one through setWorldAndResolution, and opens the main menu
     * for null when there is no world.
     */
    public void func_147108_a(GuiScreen gui) { // displayGuiScreen
        field_71462_r = gui;
        if (gui != null)
            gui.field_146297_k = this;
    }

    /** A key typed on the client goes to the open screen. */
    public void type(char c, int key) {
        if (field_71462_r != null)
            field_71462_r.handleKey(c, key);
    }

    /** The client world unloads. */
    public void unloadWorld() {
        MinecraftForge.EVENT_BUS.post(new WorldEvent.Unload(field_71441_e));
    }
}
