package net.minecraft.util;

/** Host stand-in: a resource's domain and path. */
public class ResourceLocation {
    private final String domain, path;

    public ResourceLocation(String domain, String path) {
        // A null domain stays null, unlike the game, which uses minecraft.
        this.domain = domain;
        this.path = path;
    }

    public String func_110624_b() { // getResourceDomain
        return domain;
    }

    public String func_110623_a() { // getResourcePath
        return path;
    }
}
