/*
 * Keeps a project's resources in list order, with one lookup map by ID and one by UID, and two
 * sequences that supply the next ID and UID. Loading from an existing list attaches every resource
 * to the project and indexes it. The sequences are then seeded from the largest values, and IDs
 * are renumbered 1..n when any ID or UID repeats. Additions draw keys from the sequences, index
 * the resource under both keys and then raise the resource-added notification. sortById and
 * sortByUid each rebuild the map for the key they sorted by.
 */
package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.c.a.t.private_.Collections.Generic.Dictionary;
import com.belvovio.merger.internal.c.a.t.private_.Collections.Generic.IGenericDictionary;
import com.belvovio.merger.internal.c.a.t.private_.Collections.Generic.IGenericList;
import com.belvovio.merger.internal.c.a.t.private_.Collections.Generic.List;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.ArgumentOutOfRangeException;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.Disposable;
import com.belvovio.merger.internal.c.a.t.private_.runtime.TypeCaster;

import java.util.Comparator;
import java.util.Iterator;

public class ResourceCollection extends AttributeCollectionBase {
    private final Project parentProject;
    /**
     * Hand out the next ID and UID; buildIndexes reseeds both from the largest loaded values, and
     * resetIdSequence reseeds the ID one from the resource count.
     */
    private IdSequence idSequence;
    private IdSequence uidSequence;
    /**
     * Keyed by the ID and UID values stored on each resource; every method that adds or renumbers
     * resources must update these maps together with the list.
     */
    private IGenericDictionary<Integer, Resource> resourcesById = new Dictionary<>();
    private IGenericDictionary<Integer, Resource> resourcesByUid = new Dictionary<>();
    private IGenericList<Resource> resources = new List<>();

    ResourceCollection(Project parentProject) {
        this.parentProject = parentProject;
        this.idSequence = new IdSequence(1);
        this.uidSequence = new IdSequence(1);
    }

    /**
     * Adopts the caller's list itself, so additions land in that same list; buildIndexes seeds
     * both sequences from the loaded values.
     */
    ResourceCollection(IGenericList<Resource> resourceList, Project parentProject) {
        this.parentProject = parentProject;
        this.resources = resourceList;
        this.buildIndexes();
    }

    /**
     * Returns null for a UID that is not in the map.
     */
    public final Resource getByUid(int uid) {
        return this.resourcesByUid.containsKey(uid) ? this.resourcesByUid.get_Item(uid) : null;
    }

    @Override
    public final int size() {
        return this.resources.size();
    }

    @Override
    Object getItem(int index) {
        return this.getResourceAt(index);
    }

    /**
     * Overwrites any UID and ID the resource already carried, drawing the UID first and then the
     * ID. It appends and indexes the resource under both keys before notifying, so the
     * notification sees a fully indexed resource.
     */
    final Resource addResource(Resource resource) {
        int uid = this.uidSequence.next();
        resource.set(Integer.class, Rsc.UID.Clone(), uid);
        int id = this.idSequence.next();
        resource.set(Integer.class, Rsc.ID.Clone(), id);
        this.resources.addItem(resource);
        this.resourcesById.addItem(id, resource);
        this.resourcesByUid.addItem(uid, resource);
        this.notifyResourceAdded(resource);
        return resource;
    }

    final Resource getResourceAt(int index) {
        if (index >= 0 && index <= this.resources.size()) {
            return this.resources.get_Item(index);
        }
        else {
            throw new ArgumentOutOfRangeException(StringDecoder.decode(new byte[]{}));
        }
    }

    /**
     * Builds a resource through ResourceFactory and stamps a UID, an ID and a formatted GUID on
     * it. It then appends it and indexes it under the keys read back from the resource, as
     * addResource does.
     */
    final void addNewResource() {
        Resource newResource = (new ResourceFactory(this.getParentProject())).create(true);
        newResource.set(Integer.class, Rsc.UID.Clone(), (new IdSequence(0)).next());
        newResource.set(Integer.class, Rsc.ID.Clone(), (new IdSequence(0)).next());
        newResource.set(String.class, Rsc.GUID.Clone(), GuidGenerator.format(Resource.guidSource.next()));
        this.resources.addItem(newResource);
        this.resourcesById.addItem(newResource.getValue(Integer.class, Rsc.ID.Clone()), newResource);
        this.resourcesByUid.addItem(newResource.getValue(Integer.class, Rsc.UID.Clone()), newResource);
        this.notifyResourceAdded(newResource);
    }

    private void sortById(int startId) {
        // Rebuilds the ID map from the sorted list, using the ID each resource holds afterwards.
        ListSorter.sort(this.resources, new SortKeyComparator(startId, Rsc.ID.getKeyId()), 0);
        this.rebuildIdIndex();
    }

    /**
     * Attaches every resource to the project first, then indexes by ID and UID while tracking the
     * largest of each. The maxima are updated before the clash check, so the clashing resource
     * still counts. Example: IDs 1, 2, 2 with UIDs 5, 6, 7 stop at the third resource with maxId 2
     * and maxUid 7.
     */
    private void buildIndexes() {
        int maxUid = 0;
        int maxId = 0;
        boolean hasDuplicateKeys = false;
        this.attachResources();

        Iterator iterator = this.resources.iterator();
        try {
            while (iterator.hasNext()) {
                Resource resource = (Resource) iterator.next();
                int resUid = resource.getValue(Integer.class, Rsc.UID.Clone()).intValue();
                int rscId = resource.getValue(Integer.class, Rsc.ID.Clone()).intValue();
                if (resUid > maxUid) {
                    maxUid = resUid;
                }

                if (rscId > maxId) {
                    maxId = rscId;
                }

                if (this.resourcesById.containsKey(rscId) || this.resourcesByUid.containsKey(resUid)) {
                    hasDuplicateKeys = true;
                    break;
                }

                this.resourcesById.addItem(rscId, resource);
                this.resourcesByUid.addItem(resUid, resource);
            }
        } finally {
            // Iterators that also implement Disposable are released even when the loop breaks or
            // throws; every iteration in this class ends the same way.
            if (TypeCaster.is(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }

        this.idSequence = new IdSequence(maxId + 1);
        this.uidSequence = new IdSequence(maxUid + 1);
        if (hasDuplicateKeys) {
            // IDs clash: renumber them sequentially and rebuild both indexes
            this.resourcesById = new Dictionary<>();
            this.resourcesByUid = new Dictionary<>();
            // uid takes the largest UID over the whole list, including resources after the point
            // where the first pass stopped. UIDs are kept as they are and only IDs become 1..n.
            // For the example above, IDs become 1, 2, 3, idSequence is seeded with 4 and
            // uidSequence with 8.
            int uid = 0;
            int rscId = 1;

            Iterator renumberIterator = this.resources.iterator();
            try {
                while (renumberIterator.hasNext()) {
                    Resource r = (Resource) renumberIterator.next();
                    int ruid = r.getValue(Integer.class, Rsc.UID.Clone()).intValue();
                    if (ruid > uid) {
                        uid = ruid;
                    }

                    r.set(Integer.class, Rsc.ID.Clone(), rscId);
                    this.resourcesById.addItem(rscId, r);
                    this.resourcesByUid.addItem(ruid, r);
                    rscId++;
                }
            } finally {
                if (TypeCaster.is(renumberIterator, Disposable.class)) {
                    ((Disposable) renumberIterator).dispose();
                }
            }

            this.idSequence = new IdSequence(rscId);
            this.uidSequence = new IdSequence(uid + 1);
        }

    }

    private void rebuildIdIndex() {
        this.resourcesById = new Dictionary<>();
        Iterator iterator = this.resources.iterator();
        try {
            while (iterator.hasNext()) {
                Resource resource = (Resource) iterator.next();
                this.resourcesById.addItem(resource.getValue(Integer.class, Rsc.ID.Clone()), resource);
            }
        } finally {
            if (TypeCaster.is(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }

    }

    /**
     * Stops at the first resource reporting pending changes; an empty list yields false.
     */
    private boolean hasResourceWithPendingChanges() {
        Iterator iterator = this.resources.iterator();
        try {
            do {
                if (!iterator.hasNext()) {
                    return false;
                }
            } while (!((Resource) iterator.next()).hasPendingChanges());

            return true;
        } finally {
            if (TypeCaster.is(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
    }

    /**
     * Only the UID map is rebuilt after this sort.
     */
    final void sortByUid() {
        ListSorter.sort(this.resources, new SortKeyComparator(1, Rsc.UID.getKeyId()), 0);
        this.rebuildUidIndex();
    }

    /**
     * A new notifier is created for each added resource, so no notifier state carries over between
     * calls.
     */
    private void notifyResourceAdded(Resource resource) {
        ResourceChangeNotifier notifier = new ResourceChangeNotifier();
        notifier.onResourceAdded(resource);
    }

    /**
     * Points every resource at this collection's project and gives any resource lacking an
     * assignments collection an empty one, so later code finds assignments non-null.
     */
    private void attachResources() {
        Iterator iterator = this.resources.iterator();
        try {
            while (iterator.hasNext()) {
                Resource resource = (Resource) iterator.next();
                resource.setParentProject(this.parentProject);
                if (resource.getAssignments() == null) {
                    resource.setAssignments(new ResourceAssignmentCollection(this.parentProject, true));
                }
            }
        } finally {
            if (TypeCaster.is(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }

    }

    public final Project getParentProject() {
        return this.parentProject;
    }

    /**
     * Sorts by ID starting from 0 when any resource has pending changes and from 1 otherwise, then
     * seeds the ID sequence from the count. Example: with three resources and none pending, the
     * sort uses 1 and the seed is 4; with one pending, the sort uses 0 and the seed is 3.
     */
    final void resetIdSequence() {
        boolean hasPendingChanges = this.hasResourceWithPendingChanges();
        this.sortById(hasPendingChanges ? 0 : 1);
        this.idSequence = new IdSequence(hasPendingChanges ? this.resources.size() : this.resources.size() + 1);
    }

    private void rebuildUidIndex() {
        this.resourcesByUid = new Dictionary<>();
        Iterator iterator = this.resources.iterator();
        try {
            while (iterator.hasNext()) {
                Resource resource = (Resource) iterator.next();
                this.resourcesByUid.addItem(resource.getValue(Integer.class, Rsc.UID.Clone()), resource);
            }
        } finally {
            if (TypeCaster.is(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }

    }

    /**
     * Reads the list directly, without the range check that getResourceAt applies.
     */
    @Override
    public Resource get(int index) {
        return this.resources.get_Item(index);
    }

    /**
     * Sorts a copy and swaps it in, so the list passed to the constructor keeps its old order and
     * receives no later additions. Both maps are keyed by value and are left as they are.
     */
    @Override
    public final void sort(Comparator comparator) {
        List<Resource> copy = new List<>(this.resources);
        copy.sort(comparator);
        this.resources = copy;
    }
}
