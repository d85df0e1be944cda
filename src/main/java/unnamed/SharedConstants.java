/*
 * Exposes SharedValue.INSTANCE as a shared default constant.
 */
package unnamed;

public interface SharedConstants
{
    SharedValue defaultValue = SharedValue.INSTANCE;
}
