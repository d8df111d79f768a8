package cpw.mods.fml.common;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Host stand-in: the proxy class for each side; the host runs a client, so Loader takes clientSide. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface SidedProxy {
    /**
     * Both values are required here, while FML gives each an empty default.
     */
    String clientSide();

    String serverSide();
}
