/*
 * Work runs in two stages, and each is skipped when its output is newer than its inputs by
 * modification time. The explode stage compares everything under target/aar with the .aar-exploded
 * stamp. The aapt stage compares the app's res, its manifest and that stamp with resources.ap_.
 * Because the stamp is rewritten after each explode, a changed AAR also forces aapt to run again,
 * and the config file is written on every run.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step (run by exec-maven-plugin in generate-sources, JDK source launcher):
 * explodes the AARs that maven-dependency-plugin copied to target/aar/{main,test},
 * puts their classes.jar and libs/*.jar classes into target/classes (test AARs:
 * target/test-classes), copies their res with the rewrites Debian's aapt v1 needs,
 * runs aapt to make the R classes of the app, of every library package and of
 * androidx.media plus target/resources.ap_, and writes Robolectric's
 * com/android/tools/test_config.properties.
 * Args: project dir, target dir, R source dir.
 */
public class AarPrep {
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    static final String APP_PACKAGE = "meep.games.shirts";

    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[0]).toAbsolutePath(), target = Paths.get(args[1]).toAbsolutePath();
        Path gen = Paths.get(args[2]).toAbsolutePath();
        Path manifest = base.resolve("src/main/AndroidManifest.xml"), appRes = base.resolve("src/main/res");
        Path resRoot = target.resolve("aar-res"), apk = target.resolve("resources.ap_");
        Path stamp = target.resolve(".aar-exploded");

        List<Path> aars = list(target.resolve("aar/main"), ".aar");
        // A missing stamp has time 0, so the first run always explodes. newest walks both aar/main
        // and aar/test, so a change in either reruns the whole stage.
        if (newest(target.resolve("aar")) > mtime(stamp)) {
            // The res copies are cleared first so that res from an AAR no longer present does not
            // linger; the class folders are not cleared.
            deleteTree(resRoot);
            for (Path aar : aars) explode(aar, target.resolve("classes"), resRoot);
            for (Path aar : list(target.resolve("aar/test"), ".aar")) explode(aar, target.resolve("test-classes"), null);
            // The stamp is written only after every explode returns, so an exception leaves the
            // old stamp and the next run explodes again.
            Files.writeString(stamp, "");
        }

        Set<String> packages = new TreeSet<>();
        List<Path> resDirs = new ArrayList<>();
        for (Path dir : list(resRoot, "")) {
            packages.add(Files.readString(dir.resolve("package")).trim());
            if (Files.isDirectory(dir.resolve("res"))) resDirs.add(dir.resolve("res"));
        }
        // The TreeSet keeps the names sorted and unique, so the joined list is the same from run
        // to run; the app's own package is left out of the extra list.
        packages.remove(APP_PACKAGE);
        packages.add("androidx.media");

        // Example: if the stamp was rewritten at 1000 and resources.ap_ dates from 900, inputs is
        // at least 1000 and aapt runs again; a missing resources.ap_ counts as 0.
        long inputs = Math.max(Math.max(newest(appRes), mtime(manifest)), mtime(stamp));
        if (inputs > mtime(apk) || !Files.isDirectory(gen)) {
            deleteTree(gen);
            Files.createDirectories(gen);
            List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                    "-M", manifest.toString(), "-S", appRes.toString()));
            for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
            cmd.addAll(List.of("-I", FRAMEWORK, "--extra-packages", String.join(":", packages),
                    "-J", gen.toString(), "-F", apk.toString()));
            Process p = new ProcessBuilder(cmd).inheritIO().start();
            // Deleting the failed output gives it time 0, so the next build retries aapt even when
            // no input changed.
            if (p.waitFor() != 0) {
                Files.deleteIfExists(apk);
                throw new IllegalStateException("aapt failed (exit " + p.exitValue() + ")");
            }
        }

        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + manifest + "\nandroid_resource_apk=" + apk
                + "\nandroid_custom_package=" + APP_PACKAGE + "\n");
    }

    /** Classes of the AAR into classesDir; when resRoot is set, its package name and rewritten res too. */
    static void explode(Path aar, Path classesDir, Path resRoot) throws IOException {
        String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
        Path out = resRoot == null ? null : resRoot.resolve(name);
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                String n = e.getName();
                if (e.isDirectory()) continue;
                // Only classes.jar and jars lying directly under libs/ are unpacked; a jar in a
                // deeper folder does not match.
                if (n.equals("classes.jar") || n.matches("libs/[^/]+\\.jar")) {
                    try (InputStream in = zip.getInputStream(e)) { unjar(in, classesDir); }
                } else if (out != null && n.equals("AndroidManifest.xml")) {
                    // The package is read with a regex from the manifest text: the first package
                    // attribute wins, and when none is found an empty name is written.
                    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(read(zip, e));
                    Files.createDirectories(out);
                    Files.writeString(out.resolve("package"), m.find() ? m.group(1) : "");
                } else if (out != null && n.startsWith("res/")) {
                    Path dest = out.resolve(n);
                    Files.createDirectories(dest.getParent());
                    if (n.endsWith(".xml")) Files.writeString(dest, rewrite(n, read(zip, e)));
                    else try (InputStream in = zip.getInputStream(e)) { Files.copy(in, dest); }
                }
            }
        }
    }

    /** Rewrites of AAR res syntax that aapt v1 rejects. */
    static String rewrite(String path, String xml) {
        // Example: <id name="x"/> in a values folder becomes <item type="id" name="x"/>, and <attr
        // name="android:text" format="string"/> loses its format; the two attr patterns cover
        // format written before or after name.
        if (path.matches("res/values[^/]*/.*")) {
            xml = xml.replaceAll("<id(\\s+name=\"[^\"]*\")\\s*/>", "<item type=\"id\"$1/>")
                    .replaceAll("<id(\\s+name=\"[^\"]*\")\\s*>\\s*</id>", "<item type=\"id\"$1/>");
            xml = xml.replaceAll("(<attr\\s+name=\"android:[^\"]*\")\\s+format=\"[^\"]*\"", "$1")
                    .replaceAll("<attr\\s+format=\"[^\"]*\"\\s+(name=\"android:[^\"]*\")", "<attr $1");
            return xml;
        }
        // Outside values folders every "@id/ reference becomes "@+id/, so an id is declared where
        // it is used; values files return above without this change.
        return xml.replace("\"@id/", "\"@+id/");
    }

    static void unjar(InputStream in, Path dir) throws IOException {
        ZipInputStream zin = new ZipInputStream(in);
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            String n = e.getName();
            // Jar manifests and signature files are skipped, so only classes and other entries
            // land in the class folder.
            if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.matches("META-INF/[^/]+\\.(SF|RSA|DSA)")) continue;
            Path dest = dir.resolve(n).normalize();
            // An entry whose normalized path leaves dir, such as one starting with ../, is
            // skipped.
            if (!dest.startsWith(dir)) continue;
            Files.createDirectories(dest.getParent());
            // REPLACE_EXISTING lets a later jar overwrite a same-named file from an earlier one;
            // AARs are handled in sorted order, so the last by name wins.
            Files.copy(zin, dest, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    static String read(ZipFile zip, ZipEntry e) throws IOException {
        try (InputStream in = zip.getInputStream(e)) { return new String(in.readAllBytes(), "UTF-8"); }
    }

    static List<Path> list(Path dir, String suffix) throws IOException {
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> s = Files.list(dir)) {
            return s.filter(p -> p.getFileName().toString().endsWith(suffix) && !p.getFileName().toString().startsWith("."))
                    .sorted().collect(Collectors.toList());
        }
    }

    /** Latest modification time of the files and folders under path (0 when missing). */
    static long newest(Path path) throws IOException {
        if (!Files.exists(path)) return 0;
        try (Stream<Path> s = Files.walk(path)) {
            return s.filter(p -> !p.getFileName().toString().startsWith(".")).mapToLong(AarPrep::mtime).max().orElse(0);
        }
    }

    static long mtime(Path p) {
        try { return Files.exists(p) ? Files.getLastModifiedTime(p).toMillis() : 0; } catch (IOException e) { return 0; }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse order puts each child before its parent, so each folder is already empty
            // when it is deleted.
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}
