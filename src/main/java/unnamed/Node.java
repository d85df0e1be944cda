/*
 * An abstract node with an optional owner callback; detach() passes the node to its owner and does
 * nothing when no owner is set.
 */
package unnamed;

public abstract class Node
{
    public SuspendBlock owner;

    public abstract void handle(final NodeContext context);

    public SuspendBlock getOwner() {
        return this.owner;
    }

    public final void detach() {
        final SuspendBlock owner = this.getOwner();
        if (owner != null) {
            owner.invoke(this);
        }
    }

    public void setOwner(final OwnerLambda owner) {
        this.owner = owner;
    }
}
