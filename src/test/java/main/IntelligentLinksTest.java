/*
 * Runs end-to-end tests that launch a console server in a child JVM with the plug-in classes from
 * target/classes, feed it player lines, and compare the files and output it produces. start seeds
 * a fresh plugins/IntelligentLinks folder and blocks until the plug-in has written an empty
 * links.yml. stop sends more lines, then closes stdin so the server runs onDisable and exits, and
 * returns everything it printed. Files are read only after stop, once the process has ended.
 */
package main;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;
import java.util.Scanner;

import org.junit.*;
import org.junit.rules.TemporaryFolder;

//Each test runs the plug-in on the stand-in server in a process and folder of its own
public class IntelligentLinksTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private Path dir;
	private PrintStream console;
	private Process server;
	String bann = "Bann: [www.example.com]\n";
	String prefix = "[Admin] §4[IntelligentLinks]§r ";
	/**
	 * Gson re-serializes the plug-in's JSON compactly before it is printed, so this must match
	 * that exact spacing and key order.
	 */
	String link = "{\"text\":\"§c[Link]:§eBob\",\"extra\":[{\"text\":\" §f<show> \",\"hoverEvent\":{\"action\":\"show_text\",\"value\":\"<Klick>\"},"
			+ "\"clickEvent\":{\"action\":\"run_command\",\"value\":\"/intelligentlinks link Bob\"}}]}\n";
	/**
	 * Admin gets the link first because players print in the order they joined.
	 */
	String hidden = "[Admin] " + link + "[Bob] " + link;
	String shown = "[Admin] <Bob> www.example.com\n[Bob] <Bob> www.example.com\n";
	
	//Starts the server on the files given as name and text
	private void start(String... files) throws Exception {
		dir = folder.newFolder("plugins", "IntelligentLinks").toPath();
		// Arguments come as name and text pairs, so an odd count throws.
		for (int i = 0; i < files.length; i += 2) {Files.write(dir.resolve(files[i]), files[i + 1].getBytes());}
		// The folder root is the working directory, so the server's relative plugins path lands in
		// dir.
		server = new ProcessBuilder("java", "-cp", System.getProperty("java.class.path"),
				"org.bukkit.craftbukkit.Main", new File("target/classes").getAbsolutePath()).directory(folder.getRoot()).redirectErrorStream(true).start();
		console = new PrintStream(server.getOutputStream(), true);
		await("links.yml", "{}\n");
	}
	
	private void await(String name, String text) throws Exception {
		// Polls every 20 ms for up to 500 tries, about ten seconds, before the assert reports the
		// last content.
		for (int i = 0; i < 500 && !read(name).equals(text); i++) {Thread.sleep(20);}
		assertEquals(text, read(name));
	}
	
	private String read(String name) throws IOException {
		return dir.resolve(name).toFile().exists() ? new String(Files.readAllBytes(dir.resolve(name))) : "";
	}
	
	private String stop(String... lines) {
		for (String line : lines) {console.println(line);}
		console.close();
		// The \\A delimiter makes next return the whole output once the process closes its stream.
		return new Scanner(server.getInputStream()).useDelimiter("\\A").next();
	}
	
	@Test
	public void startWritesTheFilesAndStopDeletesLinks() throws Exception {
		start();
		stop();
		assertEquals("# IntelligentLinks Config\nIntelligentLinks: true\n", read("config.yml"));
		assertEquals("Bann:\n- <in this format type the blocked link types>\n- '...'\n", read("Bannlist.yml"));
		assertEquals("", read("links.yml"));
	}
	
	@Test
	public void bannedMessageIsStoredAndShownThroughTheLinkCommand() throws Exception {
		start("Bannlist.yml", bann);
		console.println("op Admin\nBob: hello\nBob: www.example.com");
		// Waiting for Bob's stored message keeps the later lines from racing the file write.
		await("links.yml", "faa5dca3-c3d4-354b-ae1b-dde9e5a14b3b: www.example.com\n");
		String out = stop("Admin: www.example.com", "Admin: /intelligentlinks link Nobody", "Admin: /intelligentlinks link Bob");
		// The test expects Admin's own URL as plain chat, link Nobody to print nothing, and link
		// Bob to show Bob's stored URL to Admin.
		assertTrue(out.endsWith("[Admin] <Bob> hello\n[Bob] <Bob> hello\n" + hidden + shown.replace("<Bob>", "<Admin>") + "[Admin] §c[Link]§rwww.example.com\n"));
	}
	
	@Test
	public void onAndOffSteerTheFilterThatTheConfigTurnedOff() throws Exception {
		start("Bannlist.yml", bann, "config.yml", "IntelligentLinks: false\n");
		String on = "Admin: /intelligentlinks on", activated = prefix + "activated!\n";
		String out = stop("op Admin", "Bob: www.example.com", on, on, "Admin: /intelligentlinks off", "Bob: www.example.com", on, "Bob: www.example.com");
		assertTrue(out.endsWith(shown + activated + activated + prefix + "You deactivated IntelligentLinks §ctemporary§f!\n"
				+ prefix + "To deactivate it forever go to the §cConfig§f!\n" + shown + activated + hidden));
	}
	
	@Test
	public void reloadReadsTheBannlistAgain() throws Exception {
		start("Bannlist.yml", "Bann: [\n");
		// Confirms that start left the malformed file as it was written before the file is
		// replaced.
		await("Bannlist.yml", "Bann: [\n");
		Files.write(dir.resolve("Bannlist.yml"), bann.getBytes());
		String out = stop("op Admin", "Bob: www.example.com", "Admin: /intelligentlinks reload", "Bob: www.example.com");
		assertTrue(out.endsWith(shown + prefix + "Bannlist was sucessfully §creloaded§f!\n" + hidden));
	}
	
	@Test
	public void noPermissionGetsNoReplyAndWrongArgumentsTheUsage() throws Exception {
		start();
		String usage = prefix + "§cUsage: /intelligentlinks [on|off|reload]\n";
		// Bob is not op, so only the two usage lines follow the enable output.
		assertTrue(stop("Bob: /intelligentlinks on", "op Admin", "Admin: /intelligentlinks", "Admin: /intelligentlinks of").endsWith("created!\n" + usage + usage));
	}
}
