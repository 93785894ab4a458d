// Stand-in for GeckoLib's DataTicket (software.bernie.geckolib.constant.dataticket), not available here.
package software.bernie.geckolib.constant.dataticket;

public record DataTicket<D>(String id, Class<? extends D> objectType) {
}
