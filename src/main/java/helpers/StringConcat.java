package helpers;

/** String building helpers of the generated toString methods. */
public final class StringConcat {
    private StringConcat() {
    }

    /** The three strings joined (io.realm c0_2 and DefaultRealmModuleMediator build their messages with it). */
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    /** Appends value and the closing character, then returns the built string. */
    public static String appendAndBuild(StringBuilder builder, int value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
