// Stand-in for the app's Parse backend and its file server, which can't be had here: a small HTTP
// server on 127.0.0.1 that answers the REST calls the real Parse Android SDK 1.17.3 makes for this app
// (sign-in with authData, users/me, logout, object saves such as _Installation, cloud functions) and
// takes uploads at <fileUploadUrl>upload/file, serving them back at <fileLoadUrl><key>. State is kept
// in memory, seeded from stubs/standin/seed.json. Plain JDK + Gson, no Android classes.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.Executors;

/**
 * Serves Parse REST calls and file loads from in-memory maps that are seeded once from JSON when
 * the server is built. Each request is handled entirely under the instance lock, and the public
 * test methods take the same lock, so they read and change the same users, sessions, jobs and
 * files. Requests under /parse/ are routed by parse to signIn, saveObject or function, which keep
 * jobs as stored JsonObjects and hand out copies through jobReply. A single counter, nextId,
 * numbers users, tokens, jobs, messages, objects and uploads alike. A thrown Fail becomes an HTTP
 * error carrying its Parse code.
 */
public final class ParseStandInServer {
    /** Job status codes as the app's JobStatus reads them. */
    public static final int IN_PROGRESS = 0, IN_REVIEW = 1, DONE = 2, NEED_CLARIFY = 3;

    private final HttpServer http;
    private final String host;
    private JsonObject seed;
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, JsonObject> jobs = new LinkedHashMap<>();
    private final Map<String, JsonObject> objects = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Set<String> paidTokens = new HashSet<>(), usedTokens = new HashSet<>();
    private final List<JsonObject> feedbackMails = new ArrayList<>();
    private int nextId = 1;

    /** Thrown to answer a Parse error: HTTP 400 {"code":code,"error":message}. */
    private static final class Fail extends RuntimeException {
        final int code;
        Fail(int code, String message) { super(message); this.code = code; }
    }

    private ParseStandInServer(int port) throws IOException {
        host = "http://127.0.0.1:" + port;
        seed = loadSeed();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
    }

    public static ParseStandInServer start(int port) {
        try {
            return new ParseStandInServer(port);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The Parse server URL (the app's parse_server_url). */
    public String parseUrl() { return host + "/parse/"; }
    public String fileUploadUrl() { return host + "/files/"; }
    public String fileLoadUrl() { return host + "/files/load/"; }

    // The seed file is read from the class path (standin/seed.json) or from the project directory.
    private static JsonObject loadSeed() throws IOException {
        InputStream in = ParseStandInServer.class.getResourceAsStream("seed.json");
        if (in == null) in = new FileInputStream(System.getProperty("standin.seed", "stubs/standin/seed.json"));
        try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new JsonParser().parse(r).getAsJsonObject();
        }
    }

    // ---- calls for tests and the run (the retoucher's side, the store's side) ----

    /** The retoucher answers on a job: with resultImage (a stored file name) it posts the result of the
     *  latest revision (status IN_REVIEW); without, text is a question (status NEED_CLARIFY). */
    public synchronized void retoucherReply(String jobId, String resultImage, String text) {
        JsonObject job = jobs.get(jobId);
        if (resultImage != null) {
            JsonArray revisions = job.getAsJsonArray("revisions");
            JsonObject last = revisions.get(revisions.size() - 1).getAsJsonObject();
            last.addProperty("resultImageS3", resultImage);
            last.addProperty("resultMiniImageS3", resultImage);
            last.addProperty("resultText", text);
        }
        job.addProperty("status", resultImage != null ? IN_REVIEW : NEED_CLARIFY);
        JsonObject message = message(text, null, null);
        JsonObject sender = new JsonObject();
        sender.addProperty("id", "retoucher");
        sender.addProperty("name", "Retoucher");
        message.add("sender", sender);
        job.getAsJsonArray("messages").add(message);
    }

    /** Marks a Play purchase token as paid, so the server verifies it (once). */
    public synchronized void registerPaidPurchase(String purchaseToken) { paidTokens.add(purchaseToken); }

    /** Stores a file under name (served at fileLoadUrl() + name) and returns the name. */
    public synchronized String storeFile(String name, byte[] data) { files.put(name, data); return name; }

    public synchronized byte[] file(String name) { return files.get(name); }

    /** Adds a user signed in with facebook id authId (a new user's coins) and returns its objectId,
     *  which is also its referral code. */
    public synchronized String addUser(String authId) {
        JsonObject auth = new JsonObject(), fb = new JsonObject();
        fb.addProperty("id", authId);
        auth.add("facebook", fb);
        return signIn(auth).get("objectId").getAsString();
    }

    public synchronized int balance(String userId) { return users.get(userId).get("balance").getAsInt(); }

    public synchronized void setBalance(String userId, int coins) { users.get(userId).addProperty("balance", coins); }

    /** Places an order for a user without charging it; returns the job id. */
    public synchronized String addJob(String userId, String requestText, String originalImage) {
        JsonObject p = new JsonObject();
        p.addProperty("requestText", requestText);
        p.addProperty("originalImageS3", originalImage);
        p.addProperty("originalMiniImageS3", originalImage);
        return createJob(users.get(userId), p, 0);
    }

    /** All job ids, oldest first. */
    public synchronized List<String> jobIds() { return new ArrayList<>(jobs.keySet()); }

    /** A job as jobV2 answers it, or null when there is none. */
    public synchronized JsonObject job(String jobId) { return jobs.containsKey(jobId) ? jobReply(jobs.get(jobId)) : null; }

    /** The support mails sent (sendFeedback): {userEmail, textEmail, user}. */
    public synchronized List<JsonObject> feedbackMails() { return new ArrayList<>(feedbackMails); }

    /** The mail service's side: while refused, sendFeedback answers unsent (success false). */
    public synchronized void refuseMail(boolean refused) { mailRefused = refused; }
    private boolean mailRefused;

    /** The server refusing a cancellation: while refused, deleteJob answers success false. */
    public synchronized void refuseDelete(boolean refused) { deleteRefused = refused; }
    private boolean deleteRefused;

    /** The sign-in service's side: refuses the next auth-data sign-in, as Parse answers invalid Facebook auth (101). */
    public synchronized void refuseNextSignIn() { signInRefused = true; }
    private boolean signInRefused;

    /** Saved _Installation objects (with "channels" and "user" as the SDK sent them). */
    public synchronized List<JsonObject> installations() {
        List<JsonObject> list = new ArrayList<>();
        objects.forEach((k, v) -> { if (k.startsWith("_Installation/")) list.add(v.deepCopy()); });
        return list;
    }

    // ---- HTTP ----

    private void handle(HttpExchange x) throws IOException {
        String path = x.getRequestURI().getPath();
        byte[] in = x.getRequestBody().readAllBytes();
        String type = "application/json; charset=utf-8";
        int code = 200;
        byte[] out;
        try {
            synchronized (this) {
                if (path.startsWith("/files/load/")) {
                    out = files.get(path.substring(12));
                    if (out == null) throw new Fail(404, "no such file");
                    type = "image/jpeg";
                } else if (path.equals("/files/upload/file")) {
                    out = upload(in, x.getRequestHeaders().getFirst("Content-Type")).toString().getBytes(StandardCharsets.UTF_8);
                } else if (path.startsWith("/parse/")) {
                    JsonObject body = in.length == 0 ? new JsonObject()
                            : new JsonParser().parse(new String(in, StandardCharsets.UTF_8)).getAsJsonObject();
                    // No X-Parse-Application-Id header is checked, and an unknown session token
                    // only leaves user null, so only routes that call need fail. Parse Server
                    // instead refuses a request without a valid application id, and answers 209 to
                    // any request that carries an invalid session token.
                    JsonObject user = users.get(sessions.get(x.getRequestHeaders().getFirst("X-Parse-Session-Token")));
                    JsonElement reply = parse(path.substring(7), body, user, x.getRequestHeaders().getFirst("X-Parse-Session-Token"));
                    // A create is answered 201 with no Location header, unlike Parse Server, which
                    // also sends the new object's URL.
                    if (reply.isJsonObject() && reply.getAsJsonObject().has("_created")) {
                        reply.getAsJsonObject().remove("_created");
                        code = 201;
                    }
                    out = reply.toString().getBytes(StandardCharsets.UTF_8);
                } else throw new Fail(404, "not found: " + path);
            }
        } catch (Fail f) {
            code = f.code == 404 ? 404 : 400;
            JsonObject e = new JsonObject();
            e.addProperty("code", f.code);
            e.addProperty("error", f.getMessage());
            out = e.toString().getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            code = 400;
            JsonObject err = new JsonObject();
            err.addProperty("code", 141);
            err.addProperty("error", String.valueOf(e));
            out = err.toString().getBytes(StandardCharsets.UTF_8);
        }
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(code, out.length);
        x.getResponseBody().write(out);
        x.close();
    }

    // Multipart upload: keeps the part that carries a file name; answers {key, status, location}.
    private JsonObject upload(byte[] body, String contentType) {
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
        String s = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : s.split(boundary)) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0 || !part.substring(0, head).contains("filename=")) continue;
            String key = "upload_" + nextId++ + ".jpg";
            files.put(key, part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1));
            JsonObject r = new JsonObject();
            r.addProperty("key", key);
            r.addProperty("status", 200);
            r.addProperty("location", fileLoadUrl() + key);
            return r;
        }
        throw new Fail(400, "no file part");
    }

    private JsonElement parse(String path, JsonObject body, JsonObject user, String token) {
        if (path.equals("users")) return signIn(body.getAsJsonObject("authData"));
        if (path.equals("users/me")) return userReply(need(user), token);
        if (path.equals("logout")) { sessions.remove(token); return new JsonObject(); }
        if (path.startsWith("functions/")) {
            JsonObject r = new JsonObject();
            r.add("result", function(path.substring(10), body, user));
            return r;
        }
        // The HTTP method is never read, so a GET or DELETE on classes/... is handled as a save
        // and answers updatedAt. A PUT to an id that does not exist creates an empty object here,
        // where Parse Server answers 101 Object not found.
        if (path.startsWith("classes/")) return saveObject(path.substring(8), body);
        // Routes not listed above, such as batch, answer 404 here, while Parse Server serves them.
        throw new Fail(404, "not found: " + path);
    }

    // POST users {"authData":{type:{id,...}}}: finds the user of that auth id or creates one.
    private JsonObject signIn(JsonObject authData) {
        if (signInRefused) {
            signInRefused = false;
            throw new Fail(101, "Facebook auth is invalid for this user.");
        }
        // The auth data is never checked with the provider; only its first key and its id are
        // read. Parse Server validates a Facebook access token before it signs the user in.
        String type = authData.keySet().iterator().next();
        String authKey = type + ":" + authData.getAsJsonObject(type).get("id").getAsString();
        JsonObject user = null;
        for (JsonObject u : users.values()) if (u.get("authKey").getAsString().equals(authKey)) user = u;
        boolean created = user == null;
        if (created) {
            user = new JsonObject();
            String id = "u" + nextId++ + Long.toString(System.nanoTime() % 100000, 36);
            user.addProperty("objectId", id);
            user.addProperty("authKey", authKey);
            user.addProperty("createdAt", iso(new Date()));
            user.addProperty("balance", settings().get("countOfFreeCoins").getAsInt() * 10); // balances are in tenths of a coin
            user.add("authData", authData);
            users.put(id, user);
        }
        String token = "r:" + Long.toHexString(Double.doubleToLongBits(Math.random())) + nextId++;
        sessions.put(token, user.get("objectId").getAsString());
        JsonObject r = userReply(user, token);
        if (created) r.addProperty("_created", true);
        return r;
    }

    // The invite reward: the first time a user names another user's code, both get rewardForInvitation.
    private void invited(JsonObject user, String code) {
        JsonObject inviter = users.get(code);
        if (user.has("invitedBy") || inviter == null || inviter == user) return;
        user.addProperty("invitedBy", code);
        int reward = settings().get("rewardForInvitation").getAsInt();
        for (JsonObject u : new JsonObject[]{user, inviter}) u.addProperty("balance", u.get("balance").getAsInt() + reward);
    }

    private JsonObject userReply(JsonObject user, String token) {
        JsonObject r = new JsonObject();
        r.addProperty("objectId", user.get("objectId").getAsString());
        r.addProperty("username", user.get("objectId").getAsString());
        r.addProperty("createdAt", user.get("createdAt").getAsString());
        r.addProperty("updatedAt", user.get("createdAt").getAsString());
        r.add("authData", user.get("authData"));
        r.addProperty("sessionToken", token);
        return r;
    }

    // POST classes/<Class> or PUT classes/<Class>/<id>: keeps the fields, applying the SDK's operations.
    // A _User save goes to that user's record.
    private JsonObject saveObject(String path, JsonObject body) {
        boolean created = !path.contains("/");
        String key = created ? path + "/o" + nextId++ : path;
        // A _User save needs no session and no match with the signed-in user. Parse Server allows
        // a user record to be changed only with that user's own session token, or with the master
        // key.
        JsonObject o = key.startsWith("_User/") ? users.get(key.substring(6)) : objects.computeIfAbsent(key, k -> new JsonObject());
        if (key.startsWith("_User/") && body.has("invitationReferralCode")) invited(o, body.get("invitationReferralCode").getAsString());
        for (String f : body.keySet()) {
            JsonElement v = body.get(f);
            JsonObject op = v.isJsonObject() ? v.getAsJsonObject() : null;
            String kind = op != null && op.has("__op") ? op.get("__op").getAsString() : null;
            if (kind == null) o.add(f, v);
            else if (kind.equals("Delete")) o.remove(f);
            else if (kind.equals("Increment")) o.addProperty(f, (o.has(f) ? o.get(f).getAsDouble() : 0) + op.get("amount").getAsDouble());
            else {
                JsonArray list = o.has(f) ? o.getAsJsonArray(f) : new JsonArray();
                for (JsonElement e : op.getAsJsonArray("objects")) {
                    if (kind.equals("Remove")) list.remove(e);
                    else if (kind.equals("Add") || !list.contains(e)) list.add(e);
                }
                o.add(f, list);
            }
        }
        JsonObject r = new JsonObject();
        String now = iso(new Date());
        r.addProperty("updatedAt", now);
        if (created) {
            r.addProperty("objectId", key.substring(key.indexOf('/') + 1));
            r.addProperty("createdAt", now);
            r.addProperty("_created", true);
        }
        return r;
    }

    // ---- cloud functions ----

    private JsonElement function(String name, JsonObject p, JsonObject user) {
        JsonObject r = new JsonObject();
        switch (name) {
            case "appSettings":
                r = settings().deepCopy();
                r.addProperty("fileUploadUrl", fileUploadUrl());
                r.addProperty("fileLoadUrl", fileLoadUrl());
                return r;
            case "getAccountBalance":
                r.addProperty("balance", need(user).get("balance").getAsInt());
                return r;
            case "getPurchaseProducts": {
                JsonArray list = new JsonArray();
                for (JsonElement e : seed.getAsJsonArray("products"))
                    if (!p.has("isInAppPurchase") || e.getAsJsonObject().get("isInAppPurchase").equals(p.get("isInAppPurchase"))) list.add(e);
                r.add("products", list);
                return r;
            }
            case "options": return seed.get("options").deepCopy();
            case "feedbackOptions": return seed.get("feedbackOptions").deepCopy();
            case "jobsV2": {
                JsonArray list = new JsonArray();
                for (JsonObject job : jobs.values()) if (job.get("owner").equals(need(user).get("objectId"))) list.add(jobReply(job));
                return list;
            }
            case "jobV2": return jobReply(job(user, p));
            case "messages": return jobReply(job(user, p)).get("messages");
            case "createJobV2": {
                int cost = settings().get("costForJob").getAsInt(); // tenths, as the balance (the app shows both / 10)
                if (need(user).get("balance").getAsInt() < cost) return result(false, "Not enough coins");
                createJob(user, p, cost);
                return result(true, "");
            }
            case "sendMessage": {
                JsonObject job = job(user, p);
                JsonObject m = message(p.get("text").getAsString(), p.get("referenceImageS3"), p.get("referenceMiniImageS3"));
                job.getAsJsonArray("messages").add(m);
                job.addProperty("status", IN_PROGRESS);
                r.add("id", m.get("id"));
                return r;
            }
            case "provideRevisionV2": {
                JsonObject job = job(user, p);
                JsonArray revisions = job.getAsJsonArray("revisions");
                int cost = revisions.size() - 1 < settings().get("countOfFreeRevisions").getAsInt() ? 0
                        : settings().get("costForRevision").getAsInt();
                charge(user, cost * 10);
                JsonObject revision = revision(p.get("requestText").getAsString(), cost);
                revisions.add(revision);
                job.getAsJsonArray("messages").add(message(p.get("requestText").getAsString(), p.get("referenceImageS3"), p.get("referenceMiniImageS3")));
                job.addProperty("status", IN_PROGRESS);
                return revision.deepCopy();
            }
            case "deleteJob":
                if (deleteRefused) return result(false, "Job not deleted");
                jobs.remove(job(user, p).get("id").getAsString());
                return result(true, "");
            case "approveJob": {
                JsonObject job = job(user, p);
                job.addProperty("status", DONE);
                job.add("rate", p.get("rate"));
                if (p.has("feedback")) job.add("feedback", p.get("feedback"));
                r.addProperty("__type", "Object");
                r.addProperty("className", "Job");
                r.add("objectId", job.get("id"));
                r.addProperty("status", DONE);
                r.add("rate", p.get("rate"));
                return r;
            }
            case "sendFeedback": {
                if (mailRefused) return result(false, "Mail not sent");
                JsonObject mail = p.deepCopy();
                if (user != null) mail.add("user", user.get("objectId"));
                feedbackMails.add(mail);
                return result(true, "");
            }
            case "isReferralCodeValid":
                return result(users.containsKey(p.get("referralCode").getAsString()), "");
            case "generateInvitationDeepLink": {
                JsonObject link = new JsonObject();
                link.addProperty("url", host + "/invite?referralCode=" + need(user).get("objectId").getAsString());
                r.add("linkData", link);
                return r;
            }
            case "onAndroidProductPurchase":
            case "onAndroidSubscriptionPurchase": {
                String token = p.get("purchaseToken").getAsString();
                if (!paidTokens.contains(token)) return result(false, "Purchase not verified");
                JsonObject product = null;
                for (JsonElement e : seed.getAsJsonArray("products"))
                    if (e.getAsJsonObject().get("identifierAndroid").equals(p.get("identifierAndroid"))) product = e.getAsJsonObject();
                if (product == null) return result(false, "Unknown product");
                if (usedTokens.add(token)) {
                    boolean offer = p.has("useSpecialOffer") && p.get("useSpecialOffer").getAsBoolean();
                    charge(need(user), -10 * (product.get("countCoins").getAsInt() + (offer ? product.get("freeCoinsForOffer").getAsInt() : 0)));
                }
                return result(true, "");
            }
            default:
                throw new Fail(141, "Invalid function: \"" + name + "\"");
        }
    }

    private JsonObject settings() { return seed.getAsJsonObject("settings"); }

    private static JsonObject need(JsonObject user) {
        if (user == null) throw new Fail(209, "invalid session token");
        return user;
    }

    private JsonObject job(JsonObject user, JsonObject p) {
        JsonObject job = jobs.get(p.get("jobId").getAsString());
        if (job == null || !job.get("owner").equals(need(user).get("objectId"))) throw new Fail(101, "Object not found.");
        return job;
    }

    private void charge(JsonObject user, int coins) {
        int balance = user.get("balance").getAsInt();
        if (balance < coins) throw new Fail(141, "Not enough coins");
        user.addProperty("balance", balance - coins);
    }

    private String createJob(JsonObject user, JsonObject p, int cost) {
        charge(need(user), cost);
        JsonObject job = new JsonObject();
        String id = "j" + nextId++;
        job.addProperty("id", id);
        job.add("owner", user.get("objectId"));
        job.addProperty("originalImageS3", p.get("originalImageS3").getAsString());
        job.addProperty("originalMiniImageS3", p.get("originalMiniImageS3").getAsString());
        if (p.has("referenceImageS3")) job.add("referenceImageS3", p.get("referenceImageS3"));
        if (p.has("referenceMiniImageS3")) job.add("referenceMiniImageS3", p.get("referenceMiniImageS3"));
        job.addProperty("status", IN_PROGRESS);
        job.add("createdAt", date(new Date()));
        job.addProperty("isDeleted", false);
        job.addProperty("rate", 0);
        JsonArray revisions = new JsonArray();
        revisions.add(revision(p.get("requestText").getAsString(), cost));
        job.add("revisions", revisions);
        job.add("messages", new JsonArray());
        jobs.put(id, job);
        return id;
    }

    private JsonObject revision(String requestText, int cost) {
        JsonObject r = new JsonObject();
        r.addProperty("requestText", requestText);
        r.addProperty("resultImageS3", "");
        r.addProperty("resultMiniImageS3", "");
        r.addProperty("resultText", "");
        r.add("createdAt", date(new Date()));
        r.addProperty("coinsSpent", cost);
        r.addProperty("isDeactivated", false);
        return r;
    }

    // A user's own message has no sender (the app reads a blank sender id as the user's).
    private JsonObject message(String text, JsonElement reference, JsonElement referenceMini) {
        JsonObject m = new JsonObject();
        m.addProperty("id", "m" + nextId++);
        m.addProperty("text", text == null ? "" : text);
        if (reference != null && referenceMini != null) {
            m.add("referenceImageS3", reference);
            m.add("referenceMiniImageS3", referenceMini);
        }
        return m;
    }

    // The job as JobEntity reads it: the owner as "user", the retoucher as "designer", and each
    // message with its job's id and status (that job without messages, so the mapping ends).
    private JsonObject jobReply(JsonObject stored) {
        JsonObject job = stored.deepCopy();
        JsonObject owner = users.get(job.remove("owner").getAsString());
        JsonObject u = new JsonObject(), d = new JsonObject(), ref = new JsonObject();
        u.add("id", owner.get("objectId"));
        u.addProperty("name", "");
        u.add("balanceInJobs", owner.get("balance"));
        d.addProperty("id", "retoucher");
        d.addProperty("name", "Retoucher");
        job.add("user", u);
        job.add("designer", d);
        ref.add("id", job.get("id"));
        ref.add("status", job.get("status"));
        for (JsonElement m : job.getAsJsonArray("messages")) m.getAsJsonObject().add("job", ref);
        return job;
    }

    private static JsonObject result(boolean success, String message) {
        JsonObject r = new JsonObject();
        r.addProperty("success", success);
        r.addProperty("message", message);
        return r;
    }

    // Dates inside results go as Parse dates, which the SDK decodes to java.util.Date.
    private static JsonObject date(Date d) {
        JsonObject r = new JsonObject();
        r.addProperty("__type", "Date");
        r.addProperty("iso", iso(d));
        return r;
    }

    private static String iso(Date d) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(d);
    }
}
