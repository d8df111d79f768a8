package net.meltavik.mcef;

import net.meltavik.mcef.api.API;
import net.meltavik.mcef.api.IBrowser;
import net.meltavik.mcef.api.IDisplayHandler;

/** Stand-in for the browser library, found through META-INF/services: its browsers fetch no page. */
public class StandInAPI implements API {
    @Override
    public IBrowser createBrowser(String startURL) {
        return new StandInBrowser(startURL);
    }

    /**
     * Throws in this stub, where the real browser library accepts and registers the handler.
     */
    @Override
    public void registerDisplayHandler(IDisplayHandler dh) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean isVirtual() {
        return true;
    }

    @Override
    public void openExampleBrowser(String startURL) {
        throw new UnsupportedOperationException();
    }
}
