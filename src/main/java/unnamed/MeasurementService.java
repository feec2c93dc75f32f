package unnamed;

/** The analytics measurement service; MultiRoleHandler.sendEvent routes its log events. */
public final class MeasurementService extends ComponentBase {
    public MeasurementService() {
        super("Measurement");
    }
}
