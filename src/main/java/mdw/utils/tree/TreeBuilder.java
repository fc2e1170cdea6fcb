/*
 * Turns flat lists of TreeNode objects into hierarchies, then orders them and numbers their depth.
 * A tree can be built by asking a callback for each node's children, by linking nodes to parents
 * through long ids or Treeing keys, or by gathering nodes under group nodes made by a Grouping.
 * Building only sets child lists. Levels come from sort or setLevel, which walk recursively down
 * from the returned roots. The builder keeps no state between calls.
 */
package mdw.utils.tree;

import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class TreeBuilder<T extends TreeNode>
{
    /**
     * Every input node stays a top-level entry in input order. Recursion stops only where the
     * callback returns null or an empty list.
     */
    public List<T> buildTreeChilds(List<T> nodes, TreeNode.Childing<T> childing) {
        List<T> treeNodes = new ArrayList<>();
        for (T node : nodes) {
            treeNodes.add(node);
            initChilds(node, childing);
        }

        return treeNodes;
    }

    private void initChilds(T node, TreeNode.Childing<T> childing) {
        List<T> childs = childing.getChilds(node);
        // setChilds runs even for null, so a leaf's earlier child list is cleared.
        node.setChilds(childs);
        if (childs == null) {
            return;
        }
        for (T child : childs) {
            initChilds(child, childing);
        }
    }


    /**
     * Worked example: A(id 1, parent 0), B(2, 1) and C(3, 1) give buckets {0: [A], 1: [B, C]}. A
     * takes [B, C] and bucket 1 is cleared, leaving roots [A]. Nodes without children are never
     * touched, so they keep any earlier child list.
     */
    public List<T> buildTree(List<T> nodes)
    {
        List<T> root = new ArrayList<T>();

        LongSparseArray<List<T>> sa = new LongSparseArray<List<T>>();
        for (T node : nodes)
        {
            List<T> subChilds = sa.get(node.getParentId());
            if (subChilds == null)
            {
                subChilds = new ArrayList<T>();
                sa.put(node.getParentId(), subChilds);
            }
            subChilds.add(node);
        }

        for (T node : nodes)
        {
            int index = sa.indexOfKey(node.getId());
            if (index < 0) continue;
            List<T> subChilds = sa.valueAt(index);
            if (subChilds == null) continue;
            node.setChilds(subChilds);
            // Clearing the bucket keeps it out of the roots. A later node with the same id then
            // finds null and keeps its previous children.
            sa.setValueAt(index, null);
        }

        // Buckets still filled belong to parent ids that match no node. LongSparseArray keeps its
        // keys sorted, so roots come grouped by ascending parent id, each group in input order.
        for (int i=0; i<sa.size(); i++)
        {
            List<T> subChilds = sa.valueAt(i);
            if (subChilds == null) continue;
            root.addAll(subChilds);
        }
        return root;
    }

    /**
     * Runs the same three passes, with keys compared by equals and hashCode; ArrayMap accepts a
     * null key, so null parents form a bucket of their own. Root order follows ArrayMap's
     * hash-based index, not input order.
     */
    public List<T> buildTree(List<T> nodes, TreeNode.Treeing<T> treeing)
    {
        List<T> root = new ArrayList<T>();

        ArrayMap<Object, List<T>> sa = new ArrayMap<>();
        for (T node : nodes)
        {
            Object parentId = treeing.getParentId(node);
            List<T> subChilds = sa.get(parentId);
            if (subChilds == null)
            {
                subChilds = new ArrayList<T>();
                sa.put(parentId, subChilds);
            }
            subChilds.add(node);
        }

        for (T node : nodes)
        {
            Object id = treeing.getId(node);
            int index = sa.indexOfKey(id);
            if (index < 0) continue;
            List<T> subChilds = sa.valueAt(index);
            if (subChilds == null) continue;
            node.setChilds(subChilds);
            sa.setValueAt(index, null);
        }

        for (int i=0; i<sa.size(); i++)
        {
            List<T> subChilds = sa.valueAt(i);
            if (subChilds == null) continue;
            root.addAll(subChilds);
        }
        return root;
    }

    public List<T> buildGroups(List<T> nodes, TreeNode.Grouping<T> grouping, boolean createEmptyGroup) {
        List<T> root = new ArrayList<T>();

        ArrayMap<Object, List<T>> groups = new ArrayMap<>();
        for (T node : nodes) {
            Object id = grouping.getGroupId(node);
            List<T> groupChilds = groups.get(id);
            if (groupChilds == null) {
                groupChilds = new ArrayList<T>();
                groups.put(id, groupChilds);
            }
            groupChilds.add(node);
        }

        for (int i = 0; i < groups.size(); i++) {
            List<T> childs = groups.valueAt(i);
            if (childs == null) {
                continue;
            }

            // Buckets never start empty, so without createEmptyGroup a single-member bucket stays
            // ungrouped. addAll(0, …) puts such nodes ahead of all groups, in reverse order among
            // themselves. Example: buckets X: [a], Y: [b, c], Z: [d] give [d, a, group(Y)].
            if (!createEmptyGroup && childs.size() <= 1) {
                root.addAll(0, childs);
            } else {
                root.add(grouping.createGroup(groups.keyAt(i), childs));
            }
        }
        return root;
    }
    public List<T> buildGroups(List<T> nodes, TreeNode.Grouping<T> grouping) {
        return buildGroups(nodes, grouping, false);
    }

    /**
     * Sorts each level in place, including child lists shared from buildTree's buckets, and sets
     * depth on the way down. Collections.sort is stable, so nodes that compare equal keep their
     * order.
     */
    public void sort(List<T> nodes, int startingLevel)
    {
        if (nodes == null) return;
        Collections.sort(nodes, new Comparator<T>() {
            @Override
            public int compare(T lhs, T rhs) {
                return lhs.compareForSort(rhs);
            }
        });
        for (T node : nodes)
        {
            node.setLevel(startingLevel);
            sort(node.getChilds(), startingLevel + 1);
        }
    }

    public void sort(List<T> nodes, final TreeNode.Sorting<T> sorting, int startingLevel)
    {
        if (nodes == null) return;
        Collections.sort(nodes, new Comparator<T>() {
            @Override
            public int compare(T lhs, T rhs) {
                return sorting.compare(lhs, rhs);
            }
        });
        for (int i=0; i<nodes.size(); i++)
        {
            T node = nodes.get(i);
            node.setLevel(startingLevel);
            sort(node.getChilds(), sorting, startingLevel + 1);
        }
    }

    /**
     * Numbers depth without reordering: nodes passed in get startingLevel, their children
     * startingLevel + 1, and so on down.
     */
    public void setLevel(List<T> nodes, int startingLevel)
    {
        if (nodes == null) return;
        for (int i=0; i<nodes.size(); i++)
        {
            T node = nodes.get(i);
            node.setLevel(startingLevel);
            setLevel(node.getChilds(), startingLevel + 1);
        }
    }
}
