/*
 * A web screen entity that holds a GLWebView and relays URL changes, clicks, key input and
 * JavaScript through synced slots 10 to 26 of field_70180_af. Each kind of input is written as a
 * payload slot plus a counter slot. The counter is bumped on every send, and the tick compares it
 * with a local copy, applying the payload only when the two differ. A screen is either a source,
 * which owns a view sized from its block count, or a repeater, which points at a source and draws
 * that source's view. Slot 19 carries which kind it is; for entities loaded from NBT, that kind is
 * settled on the side where field_70170_p.field_72995_K is false. Views are created only on the
 * other side and are destroyed in func_70106_y or release.
 */
package net.pelranix.webd.entity;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.pelranix.webd.IReleaseable;
import net.pelranix.webd.KeyEventData;
import net.pelranix.webd.Log;
import net.pelranix.webd.Vector2i;
import net.pelranix.webd.WebDisplay;
import net.pelranix.webd.block.BlockWebScreen;
import net.pelranix.webd.client.GLWebView;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.World;

public class EntityWebScreen extends Entity implements IReleaseable
{
    /**
     * Assigned only by createWebView; a repeater never creates one and draws sourceEnt.view
     * instead.
     */
    public GLWebView view;
    /**
     * scrW and scrH are the view's size in pixels, while phyW and phyH are the screen's size in
     * blocks.
     */
    public int scrW;
    public int scrH;
    public float phyW;
    public float phyH;
    /**
     * The position captured on the first tick; later ticks snap the entity back to it whenever its
     * position differs.
     */
    public double myX, myY, myZ;
    public boolean firstTick;
    /**
     * Slots 10 and 11 hold these as integers; the tick scales them by 0.002 when it reads them
     * back.
     */
    public double axd, azd;
    // synced
    public int urled;
    public String cUrl = WebDisplay.homepage;
    public int clicked;
    public int typed;
    public byte evType;
    public int evKey;
    /**
     * A batch of pending key entries such as "p65;", made of a type letter followed by a decimal
     * code and a semicolon, sent to slot 17 at most every 250 ms.
     */
    public String keyEvent = "";
    /**
     * Set when the first entry of the current batch is added, and used to measure that batch's 250
     * ms window.
     */
    public long lastSent;
    public int jsed;
    public String jsStr = "";
    public boolean hasWebView;
    public boolean isRepeater;
    public byte repState; // 0 unknown, 1 screen, 2 is repeater
    public EntityWebScreen sourceEnt;
    public EntityPlayer localPly;
    // for reading nbt.
    public double sx, sy, sz;
    public static final byte RS_UNKNOWN = 0;
    public static final byte RS_SOURCE = 1;
    public static final byte RS_REPEATER = 2;
    /**
     * The type letters that prefix each key entry: pressed, released and typed character.
     */
    public static final char tPressed = 'p';
    public static final char tReleased = 'r';
    public static final char tChar = 'c';

    /**
     * Builds a repeater whose size is the block size less 0.25, so 2 by 1 blocks gives 1.75 by
     * 0.75. Slot 20 carries the source's id in place of a texture size, since a repeater has no
     * view of its own.
     */
    public EntityWebScreen(World world, double x, double y, double z, EntityWebScreen src, Vector2i sz)
    {
        super(world);
        func_70107_b(x, y, z);
        this.phyW = sz.x - 0.25f;
        this.phyH = sz.y - 0.25f;
        func_70105_a(phyW * 2.0f, phyH);
        isRepeater = true;
        sourceEnt = src;
        repState = RS_REPEATER;
        field_70180_af.func_75692_b(19, new Byte(repState));
        field_70180_af.func_75692_b(20, new Integer(sourceEnt.func_145782_y()));
        field_70180_af.func_75692_b(23, String.valueOf(phyW));
        field_70180_af.func_75692_b(24, String.valueOf(phyH));
    }

    /**
     * Builds a source screen, leaving a 4-pixel border per block count: 2 blocks wide gives scrW =
     * 28 × ppp and phyW = 28 / 16 = 1.75, which matches the repeater size for the same blocks.
     */
    public EntityWebScreen(World world, double x, double y, double z, Vector2i sz)
    {
        super(world);
        func_70107_b(x, y, z);
        scrW = (sz.x * 16 - 4) * WebDisplay.ppp;
        scrH = (sz.y * 16 - 4) * WebDisplay.ppp;
        phyW = (float) scrW / WebDisplay.ppp / 16.0f;
        phyH = (float) scrH / WebDisplay.ppp / 16.0f;
        func_70105_a(phyW * 2.0f, phyH);
        isRepeater = false;
        repState = RS_SOURCE;
        field_70180_af.func_75692_b(19, new Byte(repState));
        field_70180_af.func_75692_b(21, new Integer(scrW));
        field_70180_af.func_75692_b(22, new Integer(scrH));
        field_70180_af.func_75692_b(23, String.valueOf(phyW));
        field_70180_af.func_75692_b(24, String.valueOf(phyH));
    }

    /**
     * Nothing is written to the slots here, so repState stays RS_UNKNOWN until NBT is read or a
     * value for slot 19 is processed.
     */
    public EntityWebScreen(World world)
    {
        super(world);
        hasWebView = false;
        isRepeater = false;
    }

    public boolean isScreenRepeater()
    {
        return isRepeater;
    }

    /**
     * Registers every slot with its default value. On the side where field_72995_K is true, urled
     * starts at -1, so the first value read from slot 18 (0 or more) always differs and loads cUrl
     * from slot 12.
     */
    protected void func_70088_a()
    {
        repState = RS_UNKNOWN;
        cUrl = WebDisplay.homepage;
        clicked = 0;
        typed = 0;
        urled = 0;
        jsed = 0;
        field_70180_af.func_75682_a(10, new Integer(0));
        field_70180_af.func_75682_a(11, new Integer(0));
        field_70180_af.func_75682_a(12, cUrl);
        field_70180_af.func_75682_a(13, new Integer(clicked));
        field_70180_af.func_75682_a(14, "");
        field_70180_af.func_75682_a(15, "");
        field_70180_af.func_75682_a(16, new Integer(typed));
        field_70180_af.func_75682_a(17, "");
        field_70180_af.func_75682_a(18, new Integer(urled));
        field_70180_af.func_75682_a(19, new Byte(RS_UNKNOWN));
        field_70180_af.func_75682_a(20, new Integer(0));
        field_70180_af.func_75682_a(21, new Integer(0));
        field_70180_af.func_75682_a(22, new Integer(0));
        field_70180_af.func_75682_a(23, "0.0");
        field_70180_af.func_75682_a(24, "0.0");
        field_70180_af.func_75682_a(25, new Integer(0));
        field_70180_af.func_75682_a(26, "");

        if (field_70170_p.field_72995_K)
        {
            localPly = WebDisplay.proxy.getLocalPlayer();
            firstTick = true;
            urled = -1;
        }
        else
            firstTick = false;
    }

    /**
     * Uses the current scrW and scrH, so those must already be set; the tick reads slots 21 and 22
     * before it calls this. The entity is added to releaseables so that release can destroy the
     * view later.
     */
    public void createWebView()
    {
        Log.info("Creating webview!");
        view = new GLWebView(scrW, scrH);
        view.create(cUrl);
        hasWebView = true;
        WebDisplay.releaseables.add(this);
    }

    /**
     * These need view to be set, which happens only after createWebView.
     */
    public int getScreenWidth()
    {
        return view.getWidth();
    }

    public int getScreenHeight()
    {
        return view.getHeight();
    }

    public String getURL()
    {
        return cUrl;
    }

    /**
     * Stores the raw integers, which the tick scales by 0.002, so x = 5 gives axd = 0.01 before
     * the renderer multiplies it by the distance plus 1.
     */
    public void setDecal(int x, int z)
    {
        field_70180_af.func_75692_b(10, new Integer(x));
        field_70180_af.func_75692_b(11, new Integer(z));
        axd = x;
        azd = z;
    }

    public void setURL(String url)
    {
        if (isRepeater)
            return;
        cUrl = url;
        field_70180_af.func_75692_b(12, cUrl);
        // For example, when urled is MAX_VALUE - 1 the increment reaches MAX_VALUE, so it is set
        // back to 1.
        if (++urled >= Integer.MAX_VALUE)
            urled = 1;
        field_70180_af.func_75692_b(18, new Integer(urled));
    }

    /**
     * Like setURL, this sends a payload in slot 26 and then bumps the counter in slot 25.
     */
    public void sendJS(String js)
    {
        jsStr = js;
        field_70180_af.func_75692_b(26, jsStr);
        if (++jsed >= Integer.MAX_VALUE)
            jsed = 1;
        field_70180_af.func_75692_b(25, new Integer(jsed));
    }

    public void sendClick(float x, float y)
    {
        if (isRepeater)
            return;
        // normalized coords
        field_70180_af.func_75692_b(14, String.valueOf(x));
        field_70180_af.func_75692_b(15, String.valueOf(y));
        if (++clicked >= Integer.MAX_VALUE)
            clicked = 1;

        field_70180_af.func_75692_b(13, new Integer(clicked));
    }

    /**
     * Types 0, 1 and 2 map to p, r and c; any other type returns before anything is appended. For
     * example, a type 0 event with key 65 appends "p65;".
     */
    public void addKey(KeyEventData keyData)
    {
        if (isRepeater) return;
        if (keyEvent.isEmpty())
            lastSent = System.currentTimeMillis();
        if (keyData.type == 0)
            keyEvent += tPressed;
        else if (keyData.type == 1)
            keyEvent += tReleased;
        else if (keyData.type == 2)
            keyEvent += tChar;
        else
            return;
        keyEvent += String.valueOf(keyData.key) + ";";
        // A batch older than 250 ms is sent at once; otherwise the tick sends it once the window
        // has passed.
        if (System.currentTimeMillis() - lastSent >= 250)
            sendKeyEvent();
    }

    /**
     * Each character is appended as a typed entry with its numeric code, so "hi" becomes
     * "c104;c105;".
     */
    public void type(String text)
    {
        if (isRepeater)
            return;
        if (keyEvent.isEmpty())
            lastSent = System.currentTimeMillis();
        for (int i = 0; i < text.length(); ++i)
            keyEvent += String.valueOf(tChar) + (int) text.charAt(i) + ";";
        if (System.currentTimeMillis() - lastSent >= 250)
            sendKeyEvent();
    }

    /**
     * Writes the batch and bumps the counter, then clears the buffer so the next entry starts a
     * new 250 ms window.
     */
    public void sendKeyEvent()
    {
        if (isRepeater)
            return;
        field_70180_af.func_75692_b(17, keyEvent);
        if (++typed >= Integer.MAX_VALUE)
            typed = 1;
        field_70180_af.func_75692_b(16, new Integer(typed));
        keyEvent = "";
    }

    @Override
    public strictfp void func_70030_z()
    {
        // On this side the tick only sends overdue key batches, settles repState and removes a
        // repeater whose source is dead. It then returns, so nothing further down runs here.
        if (!field_70170_p.field_72995_K)
        {
            if (!keyEvent.isEmpty() && System.currentTimeMillis() - lastSent >= 250)
                sendKeyEvent();
            if (repState == RS_UNKNOWN)
            {
                if (isRepeater)
                {
                    // Finds the source at the position saved in NBT, using the same 0.001-padded
                    // point box as the MinePad lookup; if no source is found, the repeater is
                    // removed.
                    final AxisAlignedBB aabb = AxisAlignedBB.func_72330_a(sx, sy, sz, sx, sy, sz).
                            func_72314_b(0.001D, 0.001D, 0.001D);
                    @SuppressWarnings("unchecked")
                    final List<EntityWebScreen> ents = BlockWebScreen.sortEntities(
                            field_70170_p.func_72872_a(EntityWebScreen.class, aabb), aabb);
                    if (ents.size() < 1)
                        func_70106_y();
                    else
                    {
                        sourceEnt = ents.get(0);
                        repState = RS_REPEATER;
                        field_70180_af.func_75692_b(20, new Integer(sourceEnt.func_145782_y()));
                    }
                }
                else
                    repState = RS_SOURCE;
                // Slot 19 is written for both kinds, so the other side learns the resolved state.
                field_70180_af.func_75692_b(19, new Byte(repState));
            }
            if (isRepeater && sourceEnt != null && sourceEnt.field_70128_L)
                func_70106_y();
            return;
        }
        if (firstTick)
        {
            myX = field_70165_t;
            myY = field_70163_u;
            myZ = field_70161_v;
            firstTick = false;
        }
        if (myX != field_70165_t || myY != field_70163_u || myZ != field_70161_v)
            func_70107_b(myX, myY, myZ);
        // Payload slots are read only when func_75684_a returns true.
        if (field_70180_af.func_75684_a())
        {
            int sig = field_70180_af.func_75679_c(18);
            if (sig != urled) // if they're the same, no action is required
            {
                cUrl = field_70180_af.func_75681_e(12);
                if (hasWebView)
                    view.getView().loadURL(cUrl);
                urled = sig;
            }
            sig = field_70180_af.func_75679_c(13);
            if (sig != clicked) // if they're the same, no action is required
            {
                clicked = sig;
                final String clickX = field_70180_af.func_75681_e(14);
                final String clickY = field_70180_af.func_75681_e(15);
                // Click coordinates arrive as fractions of the screen and are turned into pixels
                // with y flipped, so clickY 0.25 with scrH 400 gives y = 300. The view then
                // receives a move, a press and a release at that point.
                final float x = Float.valueOf(clickX) * scrW;
                final float y = scrH - Float.valueOf(clickY) * scrH;
                if (hasWebView)
                {
                    view.getView().injectMouseMove((int) x, (int) y, 0, false);
                    view.getView().injectMouseButton((int) x, (int) y, 0, 1, true, 1);
                    view.getView().injectMouseButton((int) x, (int) y, 0, 1, false, 1);
                }
            }
            sig = field_70180_af.func_75679_c(16);
            if (sig != typed) // if they're the same, no action is required
            {
                typed = sig;
                // Entries shorter than 2 characters, such as an empty string from the split, are
                // skipped. The code is parsed from the text after the type letter, and any letter
                // other than c or p is treated as a release.
                final String[] buffer = field_70180_af.func_75681_e(17).split(";");
                for (final String data : buffer)
                {
                    if (hasWebView && data.length() >= 2)
                    {
                        final int key = Integer.valueOf(data.substring(1));
                        if (data.charAt(0) == tChar)
                            view.getView().injectKeyTyped((char) key, 0);
                        else if (data.charAt(0) == tPressed)
                            view.getView().injectKeyPressed((char) key, 0);
                        else
                            view.getView().injectKeyReleased((char) key, 0);
                    }
                }
            }
            sig = field_70180_af.func_75679_c(25);
            if(sig != jsed)
            {
                jsStr = field_70180_af.func_75681_e(26);
                if (hasWebView)
                    view.getView().runJS(jsStr, "");
                jsed = sig;
            }
            final byte rs = field_70180_af.func_75683_a(19);
            // Sizes are read again on every processed update, so the texture size is in place
            // before createWebView runs below.
            scrW = field_70180_af.func_75679_c(21);
            scrH = field_70180_af.func_75679_c(22);
            phyW = Float.valueOf(field_70180_af.func_75681_e(23));
            phyH = Float.valueOf(field_70180_af.func_75681_e(24));
            func_70105_a(phyW * 2.0f, phyH);
            // An RS_UNKNOWN value is ignored, so a view is created only once the other side has
            // settled the state, and only when that state changes.
            if (rs != RS_UNKNOWN && rs != repState)
            {
                repState = rs;
                isRepeater = (rs == RS_REPEATER);
                if (isRepeater)
                {
                    // If the source entity is not known on this side yet, sourceEnt stays null and
                    // the renderer skips this repeater.
                    final Entity e = field_70170_p.func_73045_a(field_70180_af.func_75679_c(20));
                    if (e != null && e instanceof EntityWebScreen)
                        sourceEnt = (EntityWebScreen) e;
                }
                else
                {
                    createWebView();
                    hasWebView = true;
                }
            }
            axd = field_70180_af.func_75679_c(10) * .002D;
            azd = field_70180_af.func_75679_c(11) * .002D;
        }
        if (hasWebView)
            view.render2D();
        // The screen is removed once func_70068_e(localPly) reaches unloadDistance.
        if (func_70068_e(localPly) >= WebDisplay.unloadDistance)
            func_70106_y();
    }

    @Override
    protected void func_70037_a(NBTTagCompound tag)
    {
        // A URL of 64 or more characters is cut to its first 64 characters.
        cUrl = tag.func_74779_i("URL");
        if (cUrl.length() >= 64)
            cUrl = cUrl.substring(0, 64);
        this.axd = tag.func_74762_e("DisplacementX");
        this.azd = tag.func_74762_e("DisplacementZ");
        this.isRepeater = tag.func_74767_n("IsRepeater");
        this.phyW = tag.func_74760_g("PhysicWidth");
        this.phyH = tag.func_74760_g("PhysicHeight");
        // A repeater keeps the source position for the tick to look up, while a source restores
        // its texture size. repState is not set here, so the tick settles it.
        if (isRepeater)
        {
            this.sx = tag.func_74769_h("SourceX");
            this.sy = tag.func_74769_h("SourceY");
            this.sz = tag.func_74769_h("SourceZ");
        }
        else
        {
            this.scrW = tag.func_74762_e("TextureWidth");
            this.scrH = tag.func_74762_e("TextureHeight");
            field_70180_af.func_75692_b(21, new Integer(scrW));
            field_70180_af.func_75692_b(22, new Integer(scrH));
        }

        field_70180_af.func_75692_b(10, new Integer((int) axd));
        field_70180_af.func_75692_b(11, new Integer((int) azd));
        field_70180_af.func_75692_b(12, cUrl);
        field_70180_af.func_75692_b(23, String.valueOf(phyW));
        field_70180_af.func_75692_b(24, String.valueOf(phyH));

    }

    /**
     * For a repeater this reads sourceEnt's position, so it needs sourceEnt to be set.
     */
    @Override
    protected void func_70014_b(NBTTagCompound tag)
    {
        tag.func_74778_a("URL", cUrl);
        tag.func_74768_a("DisplacementX", (int) axd);
        tag.func_74768_a("DisplacementZ", (int) azd);
        tag.func_74757_a("IsRepeater", isRepeater);
        tag.func_74776_a("PhysicWidth", phyW);
        tag.func_74776_a("PhysicHeight", phyH);
        if (isRepeater)
        {
            tag.func_74780_a("SourceX", sourceEnt.field_70165_t);
            tag.func_74780_a("SourceY", sourceEnt.field_70163_u);
            tag.func_74780_a("SourceZ", sourceEnt.field_70161_v);
        }
        else
        {
            tag.func_74768_a("TextureWidth", scrW);
            tag.func_74768_a("TextureHeight", scrH);
        }
    }

    @SideOnly(Side.CLIENT)
    public int func_70070_b(float partialTicks)
    {
        // Always 65535, whatever partialTicks is.
        return 65535;
    }

    @Override
    public void func_70106_y()
    {
        // The view is destroyed only on the side where field_72995_K is true, and only on the
        // first call, before field_70128_L is set.
        if (field_70170_p.field_72995_K && !field_70128_L && hasWebView)
        {
            view.destroy();
            WebDisplay.releaseables.remove(this);
        }
        super.func_70106_y();
    }

    @Override
    public void release()
    {
        // Called through releaseables; it skips entities already removed, since func_70106_y has
        // already destroyed their view.
        if (hasWebView && !field_70128_L && FMLCommonHandler.instance().getEffectiveSide() == Side.CLIENT)
            view.destroy();
    }
}
