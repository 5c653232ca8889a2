// Part of the backend stand-in started by StubServer.
package server;

import java.util.Map;

/**
 * Accounts: automatic and chosen registration, login, password and name changes, logout.
 */
final class AccountApi {
    static void register(StubServer server) {
        server.routes.put("/passport/UserRegAuto.json", request -> {
            String user = "user" + server.nextId();
            String password = Long.toString((long) (Math.random() * 1e8));
            server.users.put(user, password);
            return account(server, user, password, "Account " + user);
        });
        server.routes.put("/passport/UserReg.json", request -> {
            String user = request.param("u");
            if (user.isEmpty() || request.param("p").isEmpty() || server.users.putIfAbsent(user, request.param("p")) != null) {
                return StubServer.reply(false, "This user name cannot be registered.");
            }
            return account(server, user, "", "Registered " + user);
        });
        server.routes.put("/passport/UserLogin.json", request -> {
            if (!request.param("p").equals(server.users.get(request.param("u")))) {
                return StubServer.reply(false, "Wrong user name or password.");
            }
            return account(server, request.param("u"), "", "Logged in");
        });
        server.routes.put("/passport/UserPswEdit.json", request -> {
            String user = request.user();
            if (user == null) {
                return StubServer.reply(false, "Not logged in.");
            }
            if (!server.users.get(user).equals(request.param("OldPassWord")) || request.param("NewPassWord").isEmpty()) {
                return StubServer.reply(false, "The old password is wrong.");
            }
            server.users.put(user, request.param("NewPassWord"));
            return StubServer.reply(true, "Password changed.");
        });
        server.routes.put("/passport/UserNameEdit.json", request -> {
            String user = request.user();
            String name = request.param("NewUserName");
            if (user == null || !user.equals(request.param("OldUserName"))) {
                return StubServer.reply(false, "The old user name is wrong.");
            }
            if (name.isEmpty() || server.users.containsKey(name)) {
                return StubServer.reply(false, "This user name is taken.");
            }
            server.users.put(name, server.users.remove(user));
            if (server.userIds.containsKey(user)) {
                server.userIds.put(name, server.userIds.remove(user));
            }
            server.sessions.replaceAll((key, value) -> value.equals(user) ? name : value);
            return StubServer.reply(true, "User name changed.");
        });
        server.routes.put("/weshop/login/WsUserLogout.json", request -> {
            if (server.sessions.remove(request.param("LoginStr")) == null) {
                return StubServer.reply(false, "Not logged in.");
            }
            return StubServer.reply(true, "Logged out.");
        });
    }

    private static Map<String, Object> account(StubServer server, String user, String password, String message) {
        Map<String, Object> reply = StubServer.reply(true, message);
        reply.put("LoginString", server.openSession(user));
        reply.put("UserName", user);
        reply.put("PassWord", password);
        return reply;
    }
}
