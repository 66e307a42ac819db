// Part of the stand-in app server (see AppServer): the routes of one area of the app.
package standin;

final class WalletRoutes {
    private WalletRoutes() {
    }

    static void register(AppServer server) {
    }
}
