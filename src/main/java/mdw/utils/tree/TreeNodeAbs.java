/*
 * Holds a node's child list and depth for TreeNode implementations. The level starts at 0 and the
 * children at null until TreeBuilder sets them.
 */
package mdw.utils.tree;

import java.util.List;

public abstract class TreeNodeAbs<T extends TreeNode> implements TreeNode<T>
{
    protected List<T> childs;
    protected int level = 0;

    @Override
    public List<T> getChilds() {
        return childs;
    }

    @Override
    public void setChilds(List<T> childs) {
        this.childs = childs;
    }

    @Override
    public int getLevel() {
        return level;
    }

    @Override
    public void setLevel(int level) {
        this.level = level;
    }

    @Override
    public int compareForSort(T other) {
        // Every pair compares as equal, so the stable sort keeps the existing order.
        return 0;
    }

    @Override
    public long getId() {
        return 0;
    }

    @Override
    public long getParentId() {
        return 0;
    }
}
