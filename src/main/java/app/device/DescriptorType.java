package app.device;

/** The type the FailFastHandlers bind their descriptors to. */
public interface DescriptorType {
}
