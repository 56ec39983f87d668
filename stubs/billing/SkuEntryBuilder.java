// Stand-in for Play Billing's product entry builder.
package billing;

public class SkuEntryBuilder {
    public String sku;

    public SkuEntryBuilder(int unused) {
    }
}
