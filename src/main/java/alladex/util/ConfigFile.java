package alladex.util;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.Set;

/** Provides a method for setting a bunch of configuration parameters
    in a text file, in a simple, flexible fasion. */
public class ConfigFile {
        private String configfilename="";

        /**
         * Insertion order is kept so toString lists keys in the order they were first read or
         * defaulted; a key redefined by a later line keeps its original position.
         */
        private Map<String, ArrayList<String>> configMap;

        /** Make a new config file. */
        public ConfigFile() {
            configMap = new LinkedHashMap<String, ArrayList<String>>();
        }

        /** Make a new config file and populate it from filename. */
        public ConfigFile(String filename) throws FileNotFoundException  {
            this();
            this.loadConfig(filename);
        }

        /** Read a configuration file, overwriting/adding any parameters previously specified. */
        public void loadConfig(String fn) throws FileNotFoundException {
            configfilename=fn;
            System.out.println("Reading configuration file "+fn);
            File cf = new File(fn);
            Scanner cfs = new Scanner(cf);
            while (cfs.hasNextLine()) {
                String line = cfs.nextLine();
                // Everything from the first '#' on is dropped, so a value can never contain '#'.
                int comidx = line.indexOf("#");    // comments!
                if (comidx >= 0)
                    line = line.substring(0, comidx); // snip snip

                String line1 = line.trim();        // trailing whitespace
                // Blank or comment-only lines would make lls.next() below throw
                // NoSuchElementException.
                if (line1.length()==0)            // avoid empty line blowup
                    continue;

                Scanner lls = new Scanner(line1);
                // The first whitespace-separated token is the key; the rest become its parameters,
                // possibly none.
                String key = lls.next();
                ArrayList<String> params = new ArrayList<String>();
                while(lls.hasNext())
                    params.add(lls.next());

                // A repeated key replaces the earlier list entirely, both within one file and
                // across successive loadConfig calls.
                configMap.put(key, params);
            }
            cfs.close();
        }

        /** Returns a Set that lets the caller iterate over all keys in the configfile. */
        public Set<String> getKeySet() { 
            // This is a live view of the map, so removing from it removes config entries.
            return configMap.keySet();
        }

        /** Returns a set of all keys that contain substring. */
        public Set<String> getKeySubset(String substring) {
            Set<String> newset = new HashSet<String>();

            for (String key : getKeySet())
                if (key.contains(substring))
                    newset.add(key);

            return newset;
        }


        public boolean containsKey(String key) { return configMap.containsKey(key); }

        /** Returns the number of parameters associated with key, or -1 if the key is undefined. */
        public int getNumParams(String key) { 
            // A key given with no parameters returns 0, which is distinct from -1 for an undefined
            // key.
            if (configMap.containsKey(key))
                return configMap.get(key).size();

            return -1;
        }

        public ArrayList<String> getParamList(String key) { 
            return configMap.get(key);
        }

        /** Returns string which is the parameter idx, 0-based, for the line
            key, or null if undefined. */
        public String get(String key, int idx) {
            if (configMap.containsKey(key)) {
                // An idx beyond the parameter count throws IndexOutOfBoundsException rather than
                // returning null.
                return configMap.get(key).get(idx);
            } else
                return null; // key undefined
        }

        public String get(String key) { return get(key, 0); }

        /**
         * An undefined key yields -1, indistinguishable from a stored -1; a non-numeric value
         * throws NumberFormatException.
         */
        public int getInt(String key, int idx) {
            String result = get(key, idx);
            if (result != null)
                return Integer.valueOf(result);
            else
                return -1;
        }
        
        public int getInt(String key) { return getInt(key, 0); }

        /**
         * An undefined key yields 0.0, indistinguishable from a stored zero.
         */
        public double getDouble(String key, int idx) {
            String result = get(key, idx);
            if (result != null)
                return Double.valueOf(result);
            else
                return 0;
        }

        public double getDouble(String key) { return getDouble(key, 0); }


        /** Convert a configuration to printable format.  For debugging. */
        public String toString() {
            String s = "Parameters from "+configfilename+":\n";

            for (Map.Entry<String, ArrayList<String>> entry : configMap.entrySet()) {
                s += entry.getKey();
                for (String param : entry.getValue())
                    s += " "+param;
                s += "\n";
            }

            return s;
        }

        /** Same behavior as putIfAbsent on the underlying map */
        public void setDefault(String key, ArrayList<String> value) {
            // Values read from a file win over defaults, whether loaded before or after; the list
            // is stored as given, not copied.
            configMap.putIfAbsent(key, value);
        }

        /** Same behavior as putIfAbsent, but takes a String as the second argument */
        public void setDefault(String key, String value) {
            ArrayList<String> defalt = new ArrayList<String>();
            defalt.add(value);
            setDefault(key,defalt);
        }

        public void setDefault(String key, int value) {
            // Stored as text, e.g. 9 becomes "9", so getInt parses it back.
            setDefault(key, ""+value);
        }

        public void setDefault(String key, double value) {
            // A double is stored in Java's text form, e.g. 3.0 becomes "3.0".
            setDefault(key, ""+value);
        }

        // gross testing criminalio
        public static void main(String[] args) throws FileNotFoundException {
            String configname;

            if (args.length<1) {
                System.out.println("Bork!  Filename?!");
                System.exit(1);
            }
            configname=args[0];
            ConfigFile config = new ConfigFile(configname);
            
            config.setDefault("ntills", 9);
            config.setDefault("baz", "bork");
            config.setDefault("two", 2);
            config.setDefault("three", 3.0);

            System.out.print(config);
            System.out.println("ntills + 1 = " + (config.getInt("ntills")+1));
            System.out.println("cashiers: " + config.getParamList("cashiers"));
            // If "bar" exists with fewer than two parameters this throws.
            System.out.println("bar1: " + config.getDouble("bar", 1));
        }
}
