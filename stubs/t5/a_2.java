// Stand-in for the Google Play services API description of the SMS retriever.
package t5;

public final class a_2 {
    public static final a_2 k = new a_2();
}
