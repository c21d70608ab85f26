package box;

/**
 * Stand-in for the string and class protector's native loader, which is not served. Its native
 * library registered the native methods of the class numbered n; every such method has a Java body
 * here, so there is nothing left to register.
 */
public final class ibo {
    public static void classesInit0(int n) {
    }
}
