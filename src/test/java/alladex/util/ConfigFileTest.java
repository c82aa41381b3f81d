/*
 * Tests ConfigFile with JUnit 4: each test writes a config file into a temporary folder, loads it,
 * and checks parsing, lookups, defaults, merging across loads and the text printed by main. A file
 * holds one key per line, followed by whitespace-separated parameters.
 */
package alladex.util;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ConfigFileTest {
        /**
         * JUnit creates this folder before each test and deletes it afterwards, so files written
         * by one test never reach another.
         */
        @Rule
        public TemporaryFolder tmp = new TemporaryFolder();

        /** Write text to a new file in the temporary folder and return its path. */
        private String write(String name, String text) throws IOException {
            // newFile fails if the name already exists in the folder, so file names within one
            // test must differ.
            File f = tmp.newFile(name);
            Files.write(f.toPath(), text.getBytes("UTF-8"));
            return f.getPath();
        }

        @Test
        public void mainPrintsConfigurationWithDefaults() throws Exception {
            String fn = write("till.conf", "ntills 4\ncashiers alice bob\nbar 1.5 2.5\n");
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            PrintStream old = System.out;
            System.setOut(new PrintStream(out, true, "UTF-8"));
            try {
                ConfigFile.main(new String[] { fn });
            } finally {
                // Restoring in finally keeps a failing main from leaving System.out redirected for
                // later tests.
                System.setOut(old);
            }
            // println lines end with the platform separator, but toString's block uses literal
            // newlines, so the expected text mixes both; main's defaults baz, two and three follow
            // the file's keys, and bar1 is bar's parameter at index 1.
            String nl = System.lineSeparator();
            assertEquals("Reading configuration file " + fn + nl
                    + "Parameters from " + fn + ":\n"
                    + "ntills 4\ncashiers alice bob\nbar 1.5 2.5\nbaz bork\ntwo 2\nthree 3.0\n"
                    + "ntills + 1 = 5" + nl
                    + "cashiers: [alice, bob]" + nl
                    + "bar1: 2.5" + nl,
                    out.toString("UTF-8"));
        }

        @Test
        public void readsKeyThenParamsDroppingCommentsAndBlankLines() throws Exception {
            // The whole-line comment, the empty and whitespace-only lines and the indented comment
            // all vanish, and the trailing comment is cut at its first hash.
            ConfigFile cf = new ConfigFile(write("a.conf",
                    "# a comment line\n\n   \nsize 3 4.5 big # trailing#comment\nflag\n  # indented\n"));
            assertEquals(new HashSet<String>(Arrays.asList("size", "flag")), cf.getKeySet());
            assertEquals(3, cf.getNumParams("size"));
            assertEquals("big", cf.get("size", 2));
            // Without an index, get and getInt read parameter 0, giving "3" and 3.
            assertEquals("3", cf.get("size"));
            assertEquals(3, cf.getInt("size"));
            assertEquals(4.5, cf.getDouble("size", 1), 0);
            assertEquals(0, cf.getNumParams("flag"));
        }

        @Test
        public void repeatedKeyReplacesItsListInFileAndAcrossLoads() throws Exception {
            ConfigFile cf = new ConfigFile(write("a.conf", "k 1 2 3\nother x\nk 4\n"));
            // The later line "k 4" replaces the list rather than appending to it.
            assertEquals(Arrays.asList("4"), cf.getParamList("k"));
            // A second load merges into the same object: other is replaced and k survives.
            cf.loadConfig(write("b.conf", "other y z\n"));
            assertEquals(Arrays.asList("y", "z"), cf.getParamList("other"));
            assertEquals(Arrays.asList("4"), cf.getParamList("k"));
        }

        @Test
        public void undefinedKeyGivesMinusOneNullMinusOneAndZero() {
            ConfigFile cf = new ConfigFile();
            // -1 tells an undefined key apart from one with no parameters, such as flag, which
            // counts 0.
            assertEquals(-1, cf.getNumParams("nope"));
            assertNull(cf.get("nope", 1));
            assertEquals(-1, cf.getInt("nope"));
            assertEquals(0.0, cf.getDouble("nope"), 0);
        }

        @Test
        public void getKeySubsetFindsKeysContainingSubstring() throws Exception {
            ConfigFile cf = new ConfigFile(write("a.conf", "till1 a\nmytill b\ncashier c\n"));
            // Matching is by substring anywhere in the key, so mytill counts but cashier does not.
            assertEquals(new HashSet<String>(Arrays.asList("till1", "mytill")), cf.getKeySubset("till"));
        }

        @Test(expected = FileNotFoundException.class)
        public void missingFileThrows() throws Exception {
            new ConfigFile(new File(tmp.getRoot(), "absent.conf").getPath());
        }

        @Test
        public void setDefaultAddsOnlyAbsentKeys() throws Exception {
            ConfigFile cf = new ConfigFile(write("a.conf", "ntills 4\n"));
            // The file's value 4 wins over this default.
            cf.setDefault("ntills", 9);
            cf.setDefault("n", 7);
            cf.setDefault("x", 2.5);
            cf.setDefault("s", "word");
            assertEquals(4, cf.getInt("ntills"));
            assertEquals(7, cf.getInt("n"));
            assertEquals(2.5, cf.getDouble("x"), 0);
            assertEquals("word", cf.get("s"));
        }

        @Test
        public void toStringListsKeysInOrderFirstReadOrDefaulted() throws Exception {
            String fn = write("a.conf", "b 1\na 2 3\nb 4\n");
            ConfigFile cf = new ConfigFile(fn);
            cf.setDefault("c", 3.0);
            // Keys keep the order of first appearance: b stays first with its later value 4, and
            // the defaulted c comes last, written as 3.0.
            assertEquals("Parameters from " + fn + ":\nb 4\na 2 3\nc 3.0\n", cf.toString());
        }
}
