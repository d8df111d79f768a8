package cpw.mods.fml.relauncher;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Host stand-in: marks client-only members; the integrated host keeps them. */
@Retention(RetentionPolicy.CLASS)
public @interface SideOnly {
    Side value();
}
