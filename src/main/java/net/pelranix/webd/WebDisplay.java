/*
 * Mod entry point: it reads the config, creates and registers the blocks, items, tile entities and
 * screen entity, and keeps shared settings as statics. FML calls preInit before init, and init
 * needs that order because the renderer registration uses itemMinePad. The static helpers answer
 * permission, blacklist and special-player questions from the loaded Properties for the rest of
 * the mod.
 */
package net.pelranix.webd;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.network.NetworkMod;
import cpw.mods.fml.common.registry.EntityRegistry;
import cpw.mods.fml.common.registry.GameRegistry;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import net.pelranix.webd.block.BlockKeyboard;
import net.pelranix.webd.block.BlockPeripheral;
import net.pelranix.webd.block.BlockWebScreen;
import net.pelranix.webd.entity.EntityWebScreen;
import net.pelranix.webd.entity.TileEntityInterface;
import net.pelranix.webd.entity.TileEntityKeyboard;
import net.pelranix.webd.entity.TileEntityRemoteController;
import net.pelranix.webd.item.ItemKeyboardLinker;
import net.pelranix.webd.item.ItemMinePad;
import net.pelranix.webd.item.ItemPeripheralBlock;
import net.minecraft.item.Item;
import net.minecraft.util.ChatComponentText;
import unnamed.uf;
import unnamed.ww;

/**
 * Settings come from WebDisplay.cfg: homepage, ppp (texture pixels per block pixel),
 * unloadDistance (blocks), the three block ids, blacklist (sites, comma-separated),
 * perm.<permission> (player names, comma-separated, * for everyone, the default) and
 * special.<player> = <code name>.
 */
@Mod(modid = "WebDisplay", name = "WebDisplay", version = "1.0")
@NetworkMod(channels = { PacketHandler.CHANNEL }, packetHandler = PacketHandler.class)
public class WebDisplay
{
    @Mod.Instance("WebDisplay")
    public static WebDisplay instance;
    // FML fills in ClientProxy on the client and CommonProxy on a dedicated server, so calls
    // through proxy do nothing there.
    @SidedProxy(clientSide = "net.pelranix.webd.client.ClientProxy", serverSide = "net.pelranix.webd.CommonProxy")
    public static CommonProxy proxy;

    public static BlockWebScreen blockScreen;
    public static BlockKeyboard blockKeyboard;
    public static BlockPeripheral blockPeripheral;
    public static ItemKeyboardLinker itemLinker;
    public static ItemMinePad itemMinePad;
    public static Item itemKey;
    public static ww creativeTab;
    public static String homepage = "about:blank";
    public static int ppp = 8;
    // Defaults to 64 blocks; preInit replaces it with the configured distance, squared.
    public static double unloadDistance = 64 * 64; // squared
    // Client objects add themselves here, and ClientProxy releases them and empties the list when
    // the client world unloads.
    public static final List<IReleaseable> releaseables = new ArrayList<IReleaseable>();
    private static final Properties config = new Properties();
    // Holds lowercase host names; preInit replaces the whole list.
    private static List<String> blacklist = new ArrayList<String>();

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) throws IOException
    {
        File file = event.getSuggestedConfigurationFile();
        // Without a config file every setting keeps its default and every permission is open to
        // everyone.
        if (file.exists())
        {
            Reader in = new FileReader(file);
            config.load(in);
            in.close();
        }
        homepage = config.getProperty("homepage", homepage);
        // A non-numeric ppp or unloadDistance throws NumberFormatException and stops loading.
        ppp = Integer.parseInt(config.getProperty("ppp", "" + ppp));
        double dist = Double.parseDouble(config.getProperty("unloadDistance", "64"));
        // Example: unloadDistance=16 gives 256.
        unloadDistance = dist * dist;
        String sites = config.getProperty("blacklist", "").trim().toLowerCase();
        // Splitting on commas together with the spaces around them turns "a.test , b.test" into
        // [a.test, b.test]. An empty value becomes an empty list, not a list holding one empty
        // site.
        blacklist = sites.isEmpty() ? new ArrayList<String>() : Arrays.asList(sites.split("\\s*,\\s*"));

        creativeTab = new ww("webDisplay");
        // Block ids come from blockScreenId, blockKeyboardId and blockPeripheralId, falling back
        // to 2100 to 2102.
        blockScreen = new BlockWebScreen(id("blockScreenId", 2100));
        blockKeyboard = new BlockKeyboard(id("blockKeyboardId", 2101));
        blockPeripheral = new BlockPeripheral(id("blockPeripheralId", 2102));
        blockScreen.func_149663_c("webScreen").func_149647_a(creativeTab);
        blockKeyboard.func_149663_c("webKeyboard").func_149647_a(creativeTab);
        blockPeripheral.func_149663_c("webPeripheral").func_149647_a(creativeTab);
        GameRegistry.registerBlock(blockScreen, "webScreen");
        GameRegistry.registerBlock(blockKeyboard, "webKeyboard");
        // The peripheral block is registered with its own item class, ItemPeripheralBlock.
        GameRegistry.registerBlock(blockPeripheral, ItemPeripheralBlock.class, "webPeripheral");

        itemLinker = new ItemKeyboardLinker();
        itemMinePad = new ItemMinePad();
        itemKey = new Item().func_111206_d("webdisplay:stonekey");
        itemLinker.func_77655_b("keyboardLinker").func_77637_a(creativeTab);
        itemMinePad.func_77655_b("minePad").func_77637_a(creativeTab);
        itemKey.func_77655_b("stoneKey").func_77637_a(creativeTab);
        GameRegistry.registerItem(itemLinker, "keyboardLinker");
        GameRegistry.registerItem(itemMinePad, "minePad");
        GameRegistry.registerItem(itemKey, "stoneKey");
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event)
    {
        GameRegistry.registerTileEntity(TileEntityKeyboard.class, "webdisplay.keyboard");
        GameRegistry.registerTileEntity(TileEntityInterface.class, "webdisplay.interface");
        GameRegistry.registerTileEntity(TileEntityRemoteController.class, "webdisplay.rcontroller");
        // Registered with mod entity id 0, a tracking range of 64 blocks, an update every 10 ticks
        // and no velocity updates.
        EntityRegistry.registerModEntity(EntityWebScreen.class, "webScreen", 0, this, 64, 10, false);
        // Runs after preInit, so itemMinePad already exists for its item renderer.
        proxy.registerRenderers();
    }

    private static int id(String key, int def)
    {
        // The default is turned into a string, so a missing key parses the default. A non-numeric
        // value throws.
        return Integer.parseInt(config.getProperty(key, "" + def));
    }

    public static void send(uf player, String msg)
    {
        player.func_145747_a(new ChatComponentText(msg));
    }

    public static boolean can(uf player, String what)
    {
        // A missing perm.<what> key defaults to "*". Otherwise names are matched exactly and
        // case-sensitively: perm.create=Steve allows Steve and refuses Alex.
        String players = config.getProperty("perm." + what, "*").trim();
        return players.equals("*") || Arrays.asList(players.split("\\s*,\\s*")).contains(player.func_70005_c_());
    }

    public static boolean isSiteBlacklisted(String url)
    {
        String host = addProtocol(url).replaceFirst("^[^:/]*://", "").split("[/:?#]")[0].toLowerCase();
        for (String site : blacklist)
            if (host.equals(site) || host.endsWith("." + site))
                return true;
        return false;
    }

    public static String addProtocol(String url)
    {
        return url.contains("://") ? url : "http://" + url;
    }

    public static boolean isPlayerSpecial(uf player)
    {
        // A player is special whenever a special.<name> key exists, whatever its value.
        return getPlayerCodeName(player) != null;
    }

    public static String getPlayerCodeName(uf player)
    {
        return config.getProperty("special." + player.func_70005_c_());
    }
}
