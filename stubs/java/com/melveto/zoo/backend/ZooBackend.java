// Stand-in for the app's own backend (base_url + "api/", paths of util/Constants.kt): a small HTTP server on the
// loopback address, in the app's process, keeping its data in the Firestore stand-in (users/{email} with cart and
// favourites, devices, purchases) and the Firebase Auth stand-in (accounts). Requests carry
// "authorization: Bearer user_<Firebase ID token>" or "Bearer fb_<Facebook access token>", mapped back to the
// account; the anonymous sign-up carries the literal YOUR_ANONYMOUS_LOGIN_TOKEN. The order endpoint charges a card:
// it declines unless test code sets paymentsApproved.
//
// POST   user/anonymous   {email, password}: creates that email/password account and users/{email}
//                         {from, to}: moves the cart of users/{from} into users/{to} and adds its favourites
//                         (the caller must be signed in as <to>)
// POST   user             {name, ...}: saves users/{email} (email, name, firebase_uid) -> {"saved": true}
// GET    user/cart        -> {"packages": [{name, amount_adult, amount_kid}]}
// POST   user/cart        {data: {id, name, adults, kids}}: adds tickets to the package (name, else id = product id)
// DELETE user/cart        same body: removes tickets; a package left with none is dropped
//                         both -> {"saved": true, "packages": <number of packages in the cart>, "cart": {"packages": [...]}}
// GET    user/animals, user/attractions -> ["/animals/<nombre>", ...] from users/{email}.animals_fav/attractions_fav
// POST   user/animals, user/attractions {nombre}: adds the reference to that document; DELETE removes it
// POST   user/devices     {data: {id, uuid, fcm_token, model, version}}: saves devices/{uuid, else fcm_token}
// GET    ping             -> {"status": "ok"}
// POST   order            PurchaseObject -> {"http_code": 402, "details": [{"message": ...}]} (declined), or when
//                         paid {"http_code": 200, "ref", "barcode", "total"}: purchases/{ref} recorded, cart emptied
// GET    purchases/<email> -> [{barcode, packages: [{background_img, name, price_adult, qty_adult, price_kid,
//                         qty_kid}], purchase_date, ref, total, valid_date}] (prices in cents, dates yyyy-MM-dd)
package com.melveto.zoo.backend;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.AuthAccounts;
import com.google.firebase.auth.FirebaseAuthException;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.SetOptions;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class ZooBackend {
    /** The app's base_url (R.string.base_url). */
    public static final String BASE_URL = "http://127.0.0.1:8089/";
    /** Billing switch: false (the default) declines every charge. Only test code sets it to true. */
    public static volatile boolean paymentsApproved;

    static final String ANONYMOUS_TOKEN = "YOUR_ANONYMOUS_LOGIN_TOKEN";
    /** Storage path of the ticket code image (stubs/resources/storage/tickets/qr.png). */
    static final String QR_IMAGE = "tickets/qr.png";
    private static final long DEFAULT_VALID_DAYS = 180;
    private static final String DECLINED = "Tu tarjeta fue rechazada por el banco emisor. Revisa los datos o usa otra tarjeta.";
    private static final String JVM_SERVER = "com.melveto.zoo.backend.server";
    private static final Gson GSON = new Gson();

    private static HttpServer server;

    private ZooBackend() {
    }

    /** Starts the server on BASE_URL's host and port; does nothing when it already runs. */
    public static synchronized void ensureStarted() {
        if (server != null) return;
        URI base = URI.create(BASE_URL);
        // A server started from another class loader of this JVM (another Robolectric sandbox) holds the port.
        Object previous = System.getProperties().get(JVM_SERVER);
        if (previous instanceof HttpServer) ((HttpServer) previous).stop(0);
        try {
            server = HttpServer.create(new InetSocketAddress(base.getHost(), base.getPort()), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.createContext(base.getPath() + "api/", ZooBackend::handle);
        server.start();
        System.getProperties().put(JVM_SERVER, server);
    }

    /** Test switch: stops the server, as when the backend cannot be reached; ensureStarted starts it again. */
    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    private static final class Reply {
        final int status;
        final String json;

        Reply(int status, Object body) {
            this.status = status;
            this.json = GSON.toJson(body);
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            String path = exchange.getRequestURI().getPath().substring(exchange.getHttpContext().getPath().length());
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String authorization = exchange.getRequestHeaders().getFirst("authorization");
            String token = authorization != null && authorization.startsWith("Bearer ") ? authorization.substring(7) : null;
            reply = route(exchange.getRequestMethod(), path, body, token);
        } catch (Exception e) {
            reply = new Reply(500, map("error", "Error del servidor: " + e));
        }
        byte[] bytes = reply.json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply.status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Reply route(String method, String path, String body, String token) throws Exception {
        if (path.equals("ping")) return new Reply(200, map("status", "ok"));
        FirebaseUser account = account(token);
        if (method.equals("POST") && path.equals("user/anonymous")) {
            JsonObject json = JsonParser.parseString(body).getAsJsonObject();
            if (json.has("from")) return moveContent(account, string(json, "from"), string(json, "to"));
            if (ANONYMOUS_TOKEN.equals(token)) return createAnonymous(string(json, "email"), string(json, "password"));
        }
        if (account == null) return new Reply(401, map("error", "Token de autorización no válido"));
        String email = account.getEmail();
        switch (method + " " + path) {
            case "POST user":
                return saveUser(account, JsonParser.parseString(body).getAsJsonObject());
            case "GET user/cart":
                return new Reply(200, map("packages", packages(read(user(email)))));
            case "POST user/cart":
                return changeCart(email, JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("data"), 1);
            case "DELETE user/cart":
                return changeCart(email, JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("data"), -1);
            case "GET user/animals":
            case "GET user/attractions":
                return favourites(email, path.substring("user/".length()));
            case "POST user/animals":
            case "POST user/attractions":
            case "DELETE user/animals":
            case "DELETE user/attractions":
                return setFavourite(email, path.substring("user/".length()),
                        string(JsonParser.parseString(body).getAsJsonObject(), "nombre"), method.equals("POST"));
            case "POST user/devices":
                return saveDevice(email, JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("data"));
            case "POST order":
                return order(email, JsonParser.parseString(body).getAsJsonObject());
            default:
                break;
        }
        if (method.equals("GET") && path.startsWith("purchases/")) return purchases(email, path.substring("purchases/".length()));
        return new Reply(404, map("error", "Ruta desconocida: " + method + " " + path));
    }

    private static FirebaseUser account(String token) {
        if (token == null) return null;
        if (token.startsWith("user_")) return AuthAccounts.userForIdToken(token.substring("user_".length()));
        if (token.startsWith("fb_")) return AuthAccounts.userForFacebookToken(token.substring("fb_".length()));
        return null;
    }

    private static Reply createAnonymous(String email, String password) throws Exception {
        try {
            AuthAccounts.createUser(email, password);
        } catch (FirebaseAuthException e) {
            return new Reply(400, map("created", false, "error", e.getErrorCode()));
        }
        saveUserDocument(email, map());
        return new Reply(200, map("created", true, "email", email));
    }

    private static Reply moveContent(FirebaseUser account, String from, String to) throws Exception {
        if (account == null || to == null || !to.equalsIgnoreCase(account.getEmail())) {
            return new Reply(401, map("error", "Token de autorización no válido"));
        }
        Map<String, Object> source = from == null || from.isEmpty() || from.equalsIgnoreCase(to) ? null : read(user(from));
        if (source == null) return new Reply(200, map("copied", false));
        saveUserDocument(to, map());
        List<Map<String, Object>> cart = packages(read(user(to)));
        for (Map<String, Object> p : packages(source)) {
            addTickets(cart, (String) p.get("name"), number(p.get("amount_adult")), number(p.get("amount_kid")));
        }
        Tasks.await(user(to).set(map("cart", map("packages", cart)), SetOptions.merge()));
        Tasks.await(user(from).set(map("cart", map("packages", new ArrayList<>())), SetOptions.merge()));
        for (String field : new String[]{"animals_fav", "attractions_fav"}) {
            if (source.get(field) instanceof List && !((List<?>) source.get(field)).isEmpty()) {
                Tasks.await(user(to).update(field, FieldValue.arrayUnion(((List<?>) source.get(field)).toArray())));
            }
        }
        return new Reply(200, map("copied", true));
    }

    private static Reply saveUser(FirebaseUser account, JsonObject body) throws Exception {
        Map<String, Object> fields = map("firebase_uid", account.getUid());
        String name = string(body, "name") != null ? string(body, "name") : account.getDisplayName();
        if (name != null) fields.put("name", name);
        saveUserDocument(account.getEmail(), fields);
        return new Reply(200, map("saved", true));
    }

    /** Writes the fields into users/{email}; a new document starts with an empty cart and no favourites. */
    private static void saveUserDocument(String email, Map<String, Object> fields) throws Exception {
        DocumentReference ref = user(email);
        Map<String, Object> data = map("email", email);
        data.putAll(fields);
        if (read(ref) == null) {
            data.put("cart", map("packages", new ArrayList<>()));
            data.put("animals_fav", new ArrayList<>());
            data.put("attractions_fav", new ArrayList<>());
            Tasks.await(ref.set(data));
        } else {
            Tasks.await(ref.set(data, SetOptions.merge()));
        }
    }

    private static Reply changeCart(String email, JsonObject data, int sign) throws Exception {
        String product = string(data, "name") != null ? string(data, "name") : string(data, "id");
        if (product == null || read(db().collection("products").document(product)) == null) {
            return new Reply(404, map("saved", false, "error", "El producto no existe"));
        }
        saveUserDocument(email, map());
        List<Map<String, Object>> cart = packages(read(user(email)));
        addTickets(cart, product, sign * number(data, "adults"), sign * number(data, "kids"));
        Tasks.await(user(email).set(map("cart", map("packages", cart)), SetOptions.merge()));
        return new Reply(200, map("saved", true, "packages", cart.size(), "cart", map("packages", cart)));
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> packages(Map<String, Object> user) {
        List<Map<String, Object>> packages = new ArrayList<>();
        Object cart = user == null ? null : user.get("cart");
        Object list = cart instanceof Map ? ((Map<String, Object>) cart).get("packages") : null;
        if (list instanceof List) {
            for (Object p : (List<Object>) list) packages.add(new LinkedHashMap<>((Map<String, Object>) p));
        }
        return packages;
    }

    private static void addTickets(List<Map<String, Object>> packages, String name, long adults, long kids) {
        Map<String, Object> entry = null;
        for (Map<String, Object> p : packages) {
            if (name.equals(p.get("name"))) entry = p;
        }
        if (entry == null) {
            entry = map("name", name, "amount_adult", 0L, "amount_kid", 0L);
            packages.add(entry);
        }
        long adult = Math.max(0, number(entry.get("amount_adult")) + adults);
        long kid = Math.max(0, number(entry.get("amount_kid")) + kids);
        entry.put("amount_adult", adult);
        entry.put("amount_kid", kid);
        if (adult == 0 && kid == 0) packages.remove(entry);
    }

    private static Reply favourites(String email, String collection) throws Exception {
        List<String> names = new ArrayList<>();
        Map<String, Object> user = read(user(email));
        Object refs = user == null ? null : user.get(collection + "_fav");
        if (refs instanceof List) {
            for (Object ref : (List<?>) refs) {
                Map<String, Object> doc = ref instanceof DocumentReference ? read((DocumentReference) ref) : null;
                if (doc != null) names.add("/" + collection + "/" + doc.get("nombre"));
            }
        }
        return new Reply(200, names);
    }

    private static Reply setFavourite(String email, String collection, String nombre, boolean add) throws Exception {
        DocumentReference ref = null;
        for (QueryDocumentSnapshot doc : Tasks.await(db().collection(collection).whereEqualTo("nombre", nombre).get())) {
            ref = db().collection(collection).document(doc.getId());
        }
        if (ref == null) return new Reply(404, map("saved", false, "error", "No existe: " + nombre));
        saveUserDocument(email, map());
        Tasks.await(user(email).update(collection + "_fav", add ? FieldValue.arrayUnion(ref) : FieldValue.arrayRemove(ref)));
        return new Reply(200, map("saved", true));
    }

    private static Reply saveDevice(String email, JsonObject data) throws Exception {
        String id = string(data, "uuid") != null && !string(data, "uuid").isEmpty() ? string(data, "uuid") : string(data, "fcm_token");
        if (id == null || id.isEmpty()) return new Reply(400, map("saved", false, "error", "Falta el identificador del dispositivo"));
        Map<String, Object> device = map("email", email);
        for (String field : new String[]{"id", "uuid", "fcm_token", "model", "version"}) device.put(field, string(data, field));
        Tasks.await(db().collection("devices").document(id).set(device));
        return new Reply(200, map("saved", true));
    }

    private static Reply order(String email, JsonObject purchase) throws Exception {
        if (!paymentsApproved) {
            return new Reply(200, map("http_code", 402, "details", List.of(map("message", DECLINED))));
        }
        List<Map<String, Object>> packages = new ArrayList<>();
        long total = 0;
        for (JsonElement element : purchase.getAsJsonArray("items")) {
            JsonObject item = element.getAsJsonObject();
            String name = string(item, "name");
            Map<String, Object> product = name == null ? null : read(db().collection("products").document(name));
            if (product == null) {
                return new Reply(200, map("http_code", 400, "details", List.of(map("message", "El producto " + name + " no existe"))));
            }
            long adultPrice = cents(product.get("adult"));
            long kidPrice = cents(product.get("kid"));
            long adults = number(item, "amount_adult");
            long kids = number(item, "amount_kid");
            packages.add(map("background_img", product.get("image"), "name", name, "price_adult", adultPrice,
                    "qty_adult", adults, "price_kid", kidPrice, "qty_kid", kids));
            total += adultPrice * adults + kidPrice * kids;
        }
        Map<String, Object> web = read(db().collection("configuration").document("web"));
        long validDays = web != null && web.get("ticket_valid_days") instanceof Number ? number(web.get("ticket_valid_days")) : DEFAULT_VALID_DAYS;
        LocalDate today = LocalDate.now();
        String ref = "ZOO-" + UUID.randomUUID().toString().substring(0, 8).toUpperCase();
        long sellTime = purchase.has("sell_time") ? purchase.get("sell_time").getAsLong() : System.currentTimeMillis();
        Tasks.await(db().collection("purchases").document(ref).set(map("ref", ref, "barcode", QR_IMAGE, "email", email,
                "sell_time", sellTime, "purchase_date", today.toString(), "valid_date", today.plusDays(validDays).toString(),
                "total", total, "packages", packages)));
        Tasks.await(user(email).set(map("cart", map("packages", new ArrayList<>())), SetOptions.merge()));
        return new Reply(200, map("http_code", 200, "ref", ref, "barcode", QR_IMAGE, "total", total));
    }

    private static Reply purchases(String email, String requested) throws Exception {
        if (!requested.equalsIgnoreCase(email)) return new Reply(403, map("error", "Solo puedes consultar tus compras"));
        List<Map<String, Object>> purchases = new ArrayList<>();
        for (QueryDocumentSnapshot doc : Tasks.await(db().collection("purchases").whereEqualTo("email", email).get())) {
            purchases.add(new LinkedHashMap<>(doc.getData()));
        }
        purchases.sort(Comparator.comparingLong(p -> number(p.get("sell_time"))));
        for (Map<String, Object> p : purchases) {
            p.remove("email");
            p.remove("sell_time");
        }
        return new Reply(200, purchases);
    }

    private static FirebaseFirestore db() {
        return FirebaseFirestore.getInstance();
    }

    private static DocumentReference user(String email) {
        return db().collection("users").document(email);
    }

    private static Map<String, Object> read(DocumentReference ref) throws Exception {
        return Tasks.await(ref.get()).getData();
    }

    /** A price holder ({price: pesos}) in cents. */
    @SuppressWarnings("unchecked")
    private static long cents(Object holder) {
        Object price = holder instanceof Map ? ((Map<String, Object>) holder).get("price") : null;
        return price instanceof Number ? Math.round(((Number) price).doubleValue() * 100) : 0;
    }

    private static long number(Object value) {
        return value instanceof Number ? ((Number) value).longValue() : 0;
    }

    private static long number(JsonObject json, String key) {
        return json != null && json.has(key) && !json.get(key).isJsonNull() ? json.get(key).getAsLong() : 0;
    }

    private static String string(JsonObject json, String key) {
        return json != null && json.has(key) && !json.get(key).isJsonNull() ? json.get(key).getAsString() : null;
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return map;
    }
}
