/*
 * Runs the jetifier's processor over every path given as an argument, writing each result beside
 * its input with a .jetified suffix, then renaming each result over its input in argument order.
 */
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

// Rewrites the given AARs in place from the old support library to androidx (classes, res, manifest), with the jetifier's default map.
public class Jetify {
    @SuppressWarnings("deprecation")
    public static void main(String[] args) {
        Set<FileMapping> files = new HashSet<>();
        for (String a : args) files.add(new FileMapping(new File(a), new File(a + ".jetified")));
        Processor processor = Processor.Companion.createProcessor3(
                ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, false, null);
        processor.transform2(files, true, false);
        for (String a : args) {
            // renameTo returns false if the output is missing or cannot be moved; files renamed
            // before that point stay replaced.
            if (!new File(a + ".jetified").renameTo(new File(a))) throw new IllegalStateException("jetifier wrote no " + a);
        }
    }
}
