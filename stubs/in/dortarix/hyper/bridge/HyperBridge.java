package in.dortarix.hyper.bridge;

import in.dortarix.hyper.core.BridgeComponents;

// Stand-in for the hyper web-payment framework's HyperBridge (no registry serves it): the base of a bridge that
// the host page adds to its WebView as a JavaScript interface named getInterfaceName().
public abstract class HyperBridge {

    protected final BridgeComponents bridgeComponents;

    public HyperBridge(BridgeComponents bridgeComponents) {
        this.bridgeComponents = bridgeComponents;
    }

    public abstract String getInterfaceName();
}
