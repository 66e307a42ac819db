// Part of the stand-in app server (see AppServer): the routes of one area of the app.
package standin;

final class SellerRoutes {
    private SellerRoutes() {
    }

    static void register(AppServer server) {
    }
}
