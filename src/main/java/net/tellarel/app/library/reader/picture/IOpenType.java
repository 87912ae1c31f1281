/*
 * Defines a string key constant and a two-value enum whose integer codes, 1 and 2, are exposed
 * both as ints and, through toString, as strings.
 */
package net.tellarel.app.library.reader.picture;

public class IOpenType {
    public static final String OPEN_TYPE = "IOpenType";

    public enum Type {
        EXAMINE(1),
        EDIT(2);

        private int nCode;
        private Type(int _nCode) {
            this.nCode = _nCode;
        }

        @Override
        public String toString() {
            return String.valueOf(nCode);
        }

        public int toInteger() {
            return nCode;
        }
    }
}
