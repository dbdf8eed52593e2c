// Host example, doing the STARFACE PBX's part. Arguments: a module function's class, its inputs as label=value.
package example;

import de.vertico.starface.module.core.runtime.IBaseExecutable;
import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;
import de.vertico.starface.module.core.runtime.annotations.InputVar;
import de.vertico.starface.module.core.runtime.annotations.OutputVar;

import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Properties;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.Logger;
import org.apache.logging.log4j.simple.SimpleLogger;
import org.apache.logging.log4j.util.PropertiesUtil;

public class HostExample {

    public static void main(String[] args) throws Exception {
        IBaseExecutable function = (IBaseExecutable) Class.forName(args[0]).newInstance();
        run(function, System.out, Arrays.copyOfRange(args, 1, args.length));
    }

    /** Sets the inputs by label, executes the function with its log on out, then prints its outputs there. */
    public static void run(IBaseExecutable function, PrintStream out, String... inputs) throws Exception {
        Field[] fields = function.getClass().getFields();
        for (Field field : fields) {
            InputVar in = field.getAnnotation(InputVar.class);
            for (String input : inputs) {
                if (in != null && input.startsWith(in.label() + "=")) {
                    field.set(function, input.substring(in.label().length() + 1));
                }
            }
        }
        Logger log = new SimpleLogger("PBX", Level.ALL, true, false, false, false, null, null,
                new PropertiesUtil(new Properties()), out);
        function.execute(new IRuntimeEnvironment() {
            public File findResourceFile(String name) {
                return new File(name);
            }

            public Logger getLog() {
                return log;
            }
        });
        for (Field field : fields) {
            OutputVar var = field.getAnnotation(OutputVar.class);
            if (var != null) {
                out.println(var.label() + "=" + field.get(function));
            }
        }
    }
}
