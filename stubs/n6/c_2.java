// Stand-in for Google Play services' SMS retriever feature list.
package n6;

public final class c_2 {
    public static final x5.c_2 a = new x5.c_2("sms_retrieve");
}
