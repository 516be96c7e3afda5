package text.script;

import java.util.Arrays;
import java.util.List;

/**
 * Script code with its associated tags.
 */
public enum ScriptCode {
  BENGALI("beng","bng2");

  private final List<String> codes;

  ScriptCode(String... codeStrings) {
    // Fixed-size list in given order; add or remove throws.
    codes = Arrays.asList(codeStrings);
  }

}
