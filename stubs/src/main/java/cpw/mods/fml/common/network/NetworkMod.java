package cpw.mods.fml.common.network;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Host stand-in: a mod's packet channels and their handler. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface NetworkMod {
    /**
     * Required here, while FML gives channels an empty default.
     */
    String[] channels();

    Class<? extends IPacketHandler> packetHandler();
}
