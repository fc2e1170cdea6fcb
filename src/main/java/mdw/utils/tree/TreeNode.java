/*
 * Sets the contract for nodes that TreeBuilder links, sorts and numbers by depth, plus callbacks
 * that supply children, parent keys, sort order and group nodes.
 */
package mdw.utils.tree;

import java.util.List;

public interface TreeNode<T extends TreeNode>
{
    long getId();
    long getParentId();
    int getLevel();
    int compareForSort(T node);
    List<T> getChilds();
    void setChilds(List<T> childs);
    void setLevel(int level);

    interface Childing<T extends TreeNode> {
        List<T> getChilds(T parent);
    }

    interface Treeing<T extends TreeNode> {
        Object getId(T node);
        Object getParentId(T node);
    }

    interface Sorting<T extends TreeNode> {
        int compare(T o1, T o2);
    }

    interface Grouping<T extends TreeNode> {
        /**
         * Receives each input node, whatever the parameter name suggests.
         */
        Object getGroupId(T parent);
        T createGroup(Object id, List<T> childs);
    }
}
