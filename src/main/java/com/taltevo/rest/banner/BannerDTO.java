/*
 * One banner entry: an id, a name and a poster image path, plus routing fields. These are a Byte
 * clientHandlerType code, a module id, and routerPath and routerQuery strings. The class only
 * stores them; it does not decide how the type code chooses among the module and router values.
 */
package com.taltevo.rest.banner;

public class BannerDTO {

    private Long id;

    private String name;

    private String posterPath;

    /**
     * Byte code whose values are not defined in this class.
     */
    private Byte clientHandlerType;

    private Long moduleId;

    private String routerPath;

    /**
     * Kept as a raw String; nothing here parses or encodes it.
     */
    private String routerQuery;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPosterPath() {
        return posterPath;
    }

    public void setPosterPath(String posterPath) {
        this.posterPath = posterPath;
    }

    public Byte getClientHandlerType() {
        return clientHandlerType;
    }

    public void setClientHandlerType(Byte clientHandlerType) {
        this.clientHandlerType = clientHandlerType;
    }

    public Long getModuleId() {
        return moduleId;
    }

    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId;
    }

    public String getRouterPath() {
        return routerPath;
    }

    public void setRouterPath(String routerPath) {
        this.routerPath = routerPath;
    }

    public String getRouterQuery() {
        return routerQuery;
    }

    public void setRouterQuery(String routerQuery) {
        this.routerQuery = routerQuery;
    }
}
