/* Stands in for the app's backend (the real server can't be had): a small HTTP server on
 * 127.0.0.1 that answers the HttpApi endpoints registered in the *Endpoints classes, from the
 * data files in stubs/backend/data and from what the app sent this instance (Store).
 *
 * Pointing the app at it: the app's hosts come from HostUtil, which falls back to the system
 * property "bxmm.host" when no domain is saved (HostUtil.clearDomain() drops a saved one).
 * HttpApi reads the hosts once, when it loads, so the property must be set before that, i.e.
 * before a Robolectric test's Application starts: call startForTests() from a static
 * initializer or @BeforeClass, and reset() in @Before for a clean state.
 *
 * Run on its own (port 8080, HostUtil's default host, unless a port is given):
 *   mvn -B -o -q test-compile exec:java -Dexec.classpathScope=test \
 *       -Dexec.mainClass=com.obtador.backend.StandInBackend [-Dexec.args=8080]
 *
 * Adding an endpoint: write its handler in the area's *Endpoints class (or a new one, registered
 * in the constructor below) as r.on(path, call -> data), .signedIn() for user endpoints. */
package com.obtador.backend;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StandInBackend {
    /** The system property HostUtil reads the default host from. */
    public static final String HOST_PROPERTY = "bxmm.host";

    private static StandInBackend forTests;

    private final Store store = new Store();
    private final Router router = new Router(store);
    private final HttpServer server;
    private final ExecutorService executor;

    private StandInBackend(int port) {
        ConfigEndpoints.register(router, store);
        LoginEndpoints.register(router, store);
        SensorsEndpoints.register(router, store);
        MineEndpoints.register(router, store);
        HomeEndpoints.register(router, store);
        MainEndpoints.register(router, store);
        CourseEndpoints.register(router, store);
        HomeDetailEndpoints.register(router, store);
        QuestionEndpoints.register(router, store);
        CourseDetailEndpoints.register(router, store);
        OrderEndpoints.register(router, store);
        MineDetailEndpoints.register(router, store);
        VodEndpoints.register(router, store);
        GroupEndpoints.register(router, store);
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-backend");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", router::handle);
        server.createContext(HomeDetailEndpoints.AUDIO, HomeDetailEndpoints::audio);
        server.start();
    }

    /** Starts a server on any free loopback port. */
    public static StandInBackend start() {
        return start(0);
    }

    /** Starts a server on the given loopback port (0: any free one). */
    public static StandInBackend start(int port) {
        return new StandInBackend(port);
    }

    /**
     * The server for tests: started on the first call (on a free port, kept for the rest of the
     * run) and returned again on later calls. Each call sets bxmm.host to its baseUrl(). One per
     * class loader, so one per Robolectric sandbox.
     */
    public static synchronized StandInBackend startForTests() {
        if (forTests == null) {
            // A host set for the test JVM (pom.xml gives a free port) is where the app already
            // points, so the server takes that port; otherwise any free one.
            String host = System.getProperty(HOST_PROPERTY);
            forTests = host == null ? start() : start(URI.create(host).getPort());
        }
        System.setProperty(HOST_PROPERTY, forTests.baseUrl());
        return forTests;
    }

    /** http://127.0.0.1:port, no trailing slash (HttpApi appends paths that start with "/"). */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Back to the data files' state: drops what the app sent, config changes, pending failures and unreachable endpoints. */
    public void reset() {
        store.reset();
        router.clearFailures();
    }

    /**
     * The next request to this endpoint answers {"code":code,"msg":msg} (statusOnly routes: with
     * HTTP 500); calls queue up. endpoint is a path ("/app/api/toast") or a full URL such as
     * HttpApi.FLOATING_BAR_CONFIG.
     */
    public void failNext(String endpoint, int code, String msg) {
        router.failNext(pathOf(endpoint), code, msg);
    }

    /**
     * While down, requests to this endpoint get no answer (the connection is closed, which the app
     * sees as a network failure); reset() brings every endpoint back. endpoint as for failNext.
     */
    public void setUnreachable(String endpoint, boolean down) {
        router.setUnreachable(pathOf(endpoint), down);
    }

    /** Sets value.android of an APP_CONFIG entry (added when missing), e.g. telphone_collect_switch. */
    public void setAppConfig(String key, int androidValue) {
        store.setAppConfig(key, androidValue);
    }

    /** The sensors events delivered so far (entries of the uploads' event_list), oldest first. */
    public List<JsonObject> sensorEvents() {
        return store.sensorEvents();
    }

    /** The in-memory state, for endpoint areas and tests that need more than the hooks above. */
    public Store store() {
        return store;
    }

    private static String pathOf(String endpoint) {
        return endpoint.startsWith("http") ? URI.create(endpoint.trim()).getPath() : endpoint;
    }

    public static void main(String[] args) throws InterruptedException {
        StandInBackend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        Runtime.getRuntime().addShutdownHook(new Thread(backend::stop));
        System.out.println("Stand-in backend at " + backend.baseUrl());
        new CountDownLatch(1).await();
    }
}
