package com.google.gson;

// Gson's JsonParser under its shrunken name: b() is parseString(). The element it gives (Element,
// Gson's JsonElement as the app reads it) has c() for getAsJsonObject() and e() for getAsString().
public final class j_2 {

    private j_2() {
    }

    public static Element b(String json) {
        return new Element(JsonParser.parseString(json));
    }

    /** A parsed JSON element, handing on to Gson's. */
    public static final class Element {
        private final JsonElement element;

        public Element(JsonElement element) {
            this.element = element;
        }

        /** getAsJsonObject */
        public vb.i_2 c() {
            return new vb.i_2(element.getAsJsonObject());
        }

        /** getAsString */
        public String e() {
            return element.getAsString();
        }

        @Override
        public String toString() {
            return element.toString();
        }
    }
}
