/*
 * Runs the plugin inside the test server against a temporary folder: each test feeds console lines
 * through run and checks the printed text and the files under plugins/SimpleChat. The first run
 * call builds the server and enables the plugin from target/classes. Edits made before that call
 * shape the files the plugin finds at start, and later edits matter only after a reload. Each
 * later run call clears the output first, so it returns only what its own lines printed.
 */
package me.jalrebex.simplechat;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The plugin as the stand-in server loads it, in a temporary folder, fed console lines. */
class SimpleChatTest {

    /**
     * JUnit gives each test a fresh folder, so data.yml and copied files never carry over between
     * tests.
     */
    @TempDir
    Path dir;
    ByteArrayOutputStream output = new ByteArrayOutputStream();
    Server server;

    // The output of the lines; the first call also enables the plugin.
    String run(String... lines) throws Exception {
        // The server is built lazily so that a test can edit files before the plugin is enabled.
        if (server == null) {
            server = new Server(dir.toFile(), new PrintStream(output, true, UTF_8));
            server.load(new File("target/classes"));
        } else {
            // The assertEquals checks below depend on this: each later call returns only the lines
            // its own input printed.
            output.reset();
        }
        for (String line : lines)
            server.console(line);
        return output.toString(UTF_8);
    }

    Path file(String name) {
        return dir.resolve("plugins/SimpleChat/" + name);
    }

    // Writes the shipped file with one change into the data folder.
    void edit(String name, String from, String to) throws Exception {
        Files.createDirectories(file(name).getParent());
        // The change is made to the built copy under target/classes, so a build must come first.
        // If the from text does not match the shipped file exactly, the replace changes nothing
        // and the default stays.
        Files.writeString(file(name), Files.readString(Path.of("target/classes", name)).replace(from, to));
    }

    @Test
    void enableWritesMissingFilesOnlyAndDisablePrintsBanner() throws Exception {
        // This edit comes before the first run, so the plugin starts with a config.yml already
        // present and must leave it as it is.
        edit("config.yml", "filter_words: true", "filter_words: false");
        assertTrue(run().contains("§e§l Simple Chat | §a§l Loading\n§e§l Simple Chat | §a§l Done!"));
        assertTrue(Files.exists(file("messages.yml")) && Files.exists(file("data.yml")));
        assertTrue(Files.readString(file("config.yml")).contains("filter_words: false"));
        output.reset();
        server.stop();
        assertTrue(output.toString(UTF_8).contains("§e§l Simple Chat | §a§l Is disableing..."));
    }

    @Test
    void blockedWordIsCancelledAndReportedToStaffWhoOptedIn() throws Exception {
        // Staff has both nodes and opts in. Quiet opts in without simplechat.see, and Mod can see
        // but never opted in. So only Staff should get the report.
        String out = run("join Staff simplechat.see simplechat.notification", "Staff /simplechat notification",
                "join Quiet simplechat.notification", "Quiet /simplechat notification",
                "join Mod simplechat.see", "join Bob", "Bob you noob");
        assertTrue(out.contains("[Bob] §cYour message holds a blocked word."));
        assertTrue(out.contains("[Staff] §7[Filter] §eBob§7: §fyou noob"));
        assertFalse(out.contains("[Quiet] §7[Filter]") || out.contains("[Mod] §7[Filter]") || out.contains("<Bob>"));
        // A line without a blocked word still reaches chat as plain <Bob> hello.
        assertEquals("<Bob> hello\n", run("Bob hello"));
    }

    @Test
    void anyLinePassesForBypassOrWithFilterOff() throws Exception {
        // Op holds simplechat.bypass, so the blocked word is printed as normal chat.
        assertTrue(run("join Op simplechat.bypass simplechat.reload", "Op you noob").endsWith("<Op> you noob\n"));
        edit("config.yml", "filter_words: true", "filter_words: false");
        // The edit counts only after Op's reload. Bob then gets his line through with no bypass
        // node.
        assertTrue(run("Op /simplechat reload", "join Bob", "Bob you noob").endsWith("<Bob> you noob\n"));
    }

    @Test
    void joinAndQuitMessages() throws Exception {
        // The first join prints the welcome line and the quit prints the minus line. The second
        // join, now marked as played before, prints the plus line.
        String out = run("join Alice", "quit Alice", "join Alice");
        assertTrue(out.endsWith("§dAlice joined for the first time, welcome!\n§c- §7Alice\n§a+ §7Alice\n"));
    }

    @Test
    void eachSwitchTurnsOnlyItsOwnMessageOff() throws Exception {
        // With both switches off, the server's default join and quit texts show, while the
        // returning player's plus line still appears.
        edit("config.yml", "first_join_message: true\nleave_message: true", "first_join_message: false\nleave_message: false");
        String out = run("join Alice", "quit Alice", "join Alice");
        assertTrue(out.endsWith("Alice joined the game\nAlice left the game\n§a+ §7Alice\n"));
    }

    @Test
    void helpPageNeedsPermissionAndConsoleGetsNothing() throws Exception {
        // Bob lacks simplechat.help, so he gets only the one-line banner, which ends the output.
        String out = run("join Alice simplechat.help", "join Bob", "Alice /simplechat", "Bob /simplechat");
        assertTrue(out.contains("[Alice] §b§lCommands:"));
        assertTrue(out.endsWith("[Alice] §7§l§o-------------------------------------\n"
                + "[Bob] §e§lSimple Chat §7§l| §c§lBy RowanDev §7§l| §c§lversion: §70.1\n"));
        assertEquals("", run("/simplechat"));
    }

    @Test
    void reloadAppliesEditsOnlyWithPermission() throws Exception {
        run("join Op simplechat.reload", "join Bob");
        edit("messages.yml", "holds a blocked word", "was blocked");
        edit("config.yml", "  - noob", "  - spam");
        // Before any reload, Bob is refused and the old list and wording still apply: spam passes,
        // and noob is blocked with the old text.
        assertEquals("[Bob] §cYou do not have permission to do that.\n<Bob> spam\n"
                + "[Bob] §cYour message holds a blocked word.\n", run("Bob /simplechat reload", "Bob spam", "Bob noob"));
        // After Op's reload both edits are live, so spam is now blocked with the new wording.
        String out = run("Op /simplechat reload", "Bob spam");
        assertTrue(out.startsWith("[Op] §e§lSimple Chat §7§l| §c§lReload Complete!\n"));
        assertTrue(out.endsWith("[Bob] §cYour message was blocked.\n"));
    }

    @Test
    void notificationTogglesAndSaves() throws Exception {
        String out = run("join Alice simplechat.notification", "join Bob", "Alice /simplechat notification",
                "Bob /simplechat notification");
        // The first toggle also prints a setup line. Bob lacks simplechat.notification and is
        // refused.
        assertTrue(out.endsWith("[Alice] §7Setting up your notifications...\n[Alice] §aBlocked-word notifications are on.\n"
                + "[Bob] §cYou do not have permission to do that.\n"));
        // Each toggle is written at once under the player's name, as the checks after every step
        // show.
        assertEquals("Alice:\n  Notification: true\n", Files.readString(file("data.yml")));
        assertEquals("[Alice] §cBlocked-word notifications are off.\n", run("Alice /simplechat notification"));
        assertEquals("Alice:\n  Notification: false\n", Files.readString(file("data.yml")));
        assertEquals("[Alice] §aBlocked-word notifications are on.\n", run("Alice /simplechat notification"));
        assertEquals("Alice:\n  Notification: true\n", Files.readString(file("data.yml")));
    }
}
