package cpw.mods.fml.common.event;

import java.io.File;

/** Host stand-in: the first loading event; it suggests the config file <configdir>/<modid>.cfg. */
public class FMLPreInitializationEvent {
    private final File config;

    public FMLPreInitializationEvent(File config) {
        this.config = config;
    }

    public File getSuggestedConfigurationFile() {
        return config;
    }
}
